/*
 * Refreshes the stored user. IntentService runs onHandleIntent on its worker thread, which looks
 * up the user for the current uid and stores the result in UserInfoManager. A null result leaves
 * the old user in place.
 */
package com.torsavio.module.basecommon.service

import android.app.IntentService
import android.content.Intent
import com.dmap.api.UserInfoManager
import com.venus.library.baselibrary.base.BaseApplication
import com.venus.library.standin.UserInfoService

/**
 * 获取用户信息：从用户信息服务取回当前司机的信息并保存到 UserInfoManager
 */
@Suppress("DEPRECATION")
class GetUserInfoIntentService : IntentService("GetUserInfoIntentService") {

    override fun onHandleIntent(intent: Intent?) {
        val manager = UserInfoManager.getInstance()
        UserInfoService.getUserInfo(manager.userEntity?.uid)?.let { manager.userEntity = it }
    }

    companion object {
        /**
         * Starts the service with the application context, so callers need no Context of their
         * own.
         */
        fun start() {
            val context = BaseApplication.appContext
            context.startService(Intent(context, GetUserInfoIntentService::class.java))
        }
    }
}
