/*
 * Holds user entities in memory, keyed by uid.
 */
package com.venus.library.standin

import com.venus.library.baselibrary.entity.UserEntity
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the app's user-info service, for the example and the tests: it answers a uid with
 * the user info it holds for it.
 */
object UserInfoService {

    private val users = ConcurrentHashMap<String, UserEntity>()

    fun put(uid: String, user: UserEntity) {
        users[uid] = user
    }

    fun getUserInfo(uid: String?): UserEntity? = uid?.let { users[it] }
}
