package com.venus.library.baselibrary.entity

/**
 * Stand-in for the app's base library user entity.
 */
class UserEntity(
        var token: String?,
        var uid: String?,
        var driverStatus: Int = DriverStatus.NORMAL.state,
        var workStatus: WorkStatus = WorkStatus.OFFLINE
) {
    enum class WorkStatus {
        ONLINE,
        OFFLINE,
        ON_SERVICE,
        UNKNOWN_PASSIVE,
        UNKNOWN_INITIATIVE
    }

    enum class DriverStatus(val state: Int) {
        NORMAL(1)
    }
}
