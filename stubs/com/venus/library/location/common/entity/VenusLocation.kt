package com.venus.library.location.common.entity

/**
 * Stand-in for the app's location library fix.
 */
class VenusLocation(
        var latitude: Double,
        var longitude: Double,
        var speed: Float = 0f,
        var bearing: Float = 0f
)
