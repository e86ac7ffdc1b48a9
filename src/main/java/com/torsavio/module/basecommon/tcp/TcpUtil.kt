/*
 * Keeps one TCP push connection per logged-in user and turns its traffic into EventBus events.
 * bind replaces any earlier client with one authenticated by brand number, token and uid, and the
 * callbacks registered there post EventFlags on success and forward incoming messages as
 * PushMsgEntity, acknowledging them first when confirm is set. Send and location-report methods
 * all go through sendWithCallback on the shared client field, so they do nothing until bind has
 * run and after unbind has cleared it. reportLocation picks which location message to build from
 * the driver's work status.
 */
package com.torsavio.module.basecommon.tcp

import android.content.Context
import androidx.annotation.Keep
import com.dmap.api.UserInfoManager
import com.squareup.moshi.Moshi
import com.torsavio.module.basecommon.entity.PushMsgEntity
import com.torsavio.module.basecommon.event.EventFlags
import com.torsavio.module.basecommon.service.GetUserInfoIntentService
import com.venus.library.baselibrary.base.BaseApplication
import com.venus.library.baselibrary.config.EnvConfigManager
import com.venus.library.baselibrary.config.ParamConfig
import com.venus.library.baselibrary.entity.UserEntity
import com.venus.library.location.common.entity.VenusLocation
import com.venus.library.log.LogUtil
import com.venus.library.netty.callback.NettyMsgSendCallback
import com.venus.library.netty.data.NettyMsgEntity
import com.venus.library.netty.protobuf.NettyProtoBufClient
import org.greenrobot.eventbus.EventBus

/**
 * The constructor is private, so the only instance is the lazy one in the companion object.
 */
class TcpUtil private constructor(){

    /**
     * Stays null before the first bind that passes the login check and after unbind; every use
     * goes through ?., so sends and acks are then silently skipped.
     */
    private var client : NettyProtoBufClient? = null

    private var tag = "TCP"


    fun onMessage(message: String) {
        // A new Moshi adapter is built on each call, and a JSON body that parses to null makes the
        // !! throw instead of forwarding.
        val json = Moshi.Builder().build().adapter(TcpMsgJson::class.java).fromJson(message)!!
        // Messages arriving here are forwarded directly, with no ack step even when confirm is
        // true.
        forwardPushMsg(NettyMsgEntity(json.id, json.confirm, json.type, json.body, json.time))
    }


    /**
     * 绑定
     */
    fun bind(context: Context){
        // When the user is not logged in, any client from an earlier bind is left untouched.
        if (!UserInfoManager.getInstance().isLogin()) {
            return
        }
        val host = EnvConfigManager.getTcpHost()
        val port = EnvConfigManager.getTcpPort()
        val brandNo = ParamConfig.getBrandNo()
        val token = UserInfoManager.getInstance().getUserEntity().token
        val uid = UserInfoManager.getInstance().getUserEntity().uid
        // For example, brand "B1", token "abc" and uid "42" give the auth string "B1@abc@42".
        val authContent = "${brandNo}@${token}@${uid}"


        // Every bind releases the earlier client and assigns a fresh one built from the current
        // host, port and user.
        client?.unBind(context)
        client = NettyProtoBufClient.Builder()
            .enableDebug(false)
            .setAuthContent(authContent)
            .setHost(host, port)
            .setHeartbeatInterval(5)
            .build()

        client?.bind(context) {
            // 绑定成功回调
            bindSuccess {
                LogUtil.i(tag, "bindSuccess")
                // An empty EventFlags is posted so subscribers learn the connection is bound.
                EventBus.getDefault().post(EventFlags())
                TcpMsgCacheManager.getInstance().addStatusListener(object : StatusListener {
                    override fun onStatus(status: Int) {
                    }
                })
            }

            // 绑定失败回调
            bindFail {
                LogUtil.i(tag, "bindFail")
            }

            // auth 错误回调
            authError {
                LogUtil.i(tag, "authError")
                // An auth failure starts GetUserInfoIntentService; nothing here retries the bind.
                GetUserInfoIntentService.start()
            }

            // 连接关闭
            close {
                LogUtil.i(tag, "close")
            }

            // 消息回调
            messageReceived { message ->
                LogUtil.i(tag, "onMessageReceived:", message)

                // 需要回执的消息在 ack 发送成功后才分发
                if(message.confirm){
                    // If the ack fails, the message is not forwarded at all by this path.
                    client?.sendAck(message.id) {
                        onResult { success, entity ->
                            if(success){
                                forwardPushMsg(message)
                            }
                        }
                    }
                }else{
                    forwardPushMsg(message)
                }

            }
        }

        LogUtil.i(tag, "bind tcp uid: ", uid)
    }


    /**
     * 解绑
     */
    fun unbind(context: Context) {
        // Clearing the field makes isConnected return false and turns later sends into no-ops.
        client?.unBind(context)
        client = null
    }


    /**
     * 发送消息
     */
    fun send(msgEntity: NettyMsgEntity) {
        // Same as sendWithCallback, but the result is only logged.
        sendWithCallback(msgEntity){
            onResult { success, entity ->
                if(success){
                    LogUtil.i(tag, "send success --> ${msgEntity}")
                }else{
                    LogUtil.i(tag, "send fail --> ${msgEntity}")
                }
            }
        }
    }



    /**
     * 发送消息
     */
    fun sendWithCallback(msgEntity: NettyMsgEntity,function: (NettyMsgSendCallback.() -> Unit)?) {
      // With a null client, nothing is sent and the callback never runs.
      client?.sendMsg(msgEntity,false,function)
    }


    private fun forwardPushMsg(nettyMsgEntity: NettyMsgEntity){
        // Only type, body and time reach subscribers; the message id and confirm flag are dropped.
        EventBus.getDefault().post(PushMsgEntity(nettyMsgEntity.type,body = nettyMsgEntity.body,nettyMsgEntity.time))
    }


    /**
     * 上传位置信息
     */
    fun reportLocation(locationEntity: VenusLocation) {
        // Reporting can be switched off as a whole, which is checked before login or driver
        // status.
        if(!UserInfoManager.getInstance().isLocationReportEnabled()){
            return
        }
        val applicationContext = BaseApplication.appContext
        val userEntity = UserInfoManager.getInstance().getUserEntity()
        // Both conditions must hold: the user is logged in and driverStatus equals the NORMAL
        // state.
        if (UserInfoManager.getInstance().isLogin() && userEntity.driverStatus == UserEntity.DriverStatus.NORMAL.state) {
            when (UserInfoManager.getInstance().getWorkStatus()) { //待接单 空车
               UserEntity.WorkStatus.ONLINE -> {
                   LocationMsgFactory.createOnlineMsg(applicationContext,userEntity,locationEntity).run {
                        sendWithCallback(this){
                            onResult { success, entity ->
                                if(success){
                                    LogUtil.i(tag, "send success --> ${this@run}")
                                }else{
                                    LogUtil.i(tag, "send fail --> ${this@run}")
                                }
                            }
                        }
                   }
                }
               UserEntity.WorkStatus.OFFLINE ->{ //拒单 下线
                   LocationMsgFactory.createOfflineMsg(applicationContext,userEntity,locationEntity).run {
                       sendWithCallback(this){
                           onResult { success, entity ->
                               if(success){
                                   LogUtil.i(tag, "send success --> ${this@run}")
                               }else{
                                   LogUtil.i(tag, "send fail --> ${this@run}")
                               }
                           }
                       }
                   }
                }
                UserEntity.WorkStatus.ON_SERVICE ->{ //行程中
                    val orderEntity = UserInfoManager.getInstance().getCurrentOrder()
                    // A location on service is sent only with a current order whose status is
                    // neither 9 nor 0; otherwise nothing is sent.
                    if(orderEntity != null && orderEntity.orderStatus != 9 && orderEntity.orderStatus != 0){
                        LocationMsgFactory.createOnServiceMsg(applicationContext,orderEntity,userEntity,locationEntity).run {
                            sendWithCallback(this){
                                onResult { success, entity ->
                                      // 订单状态为 3 时发送失败的位置消息交给缓存
                                      if(!success && orderEntity.orderStatus == 3){
                                          TcpMsgCacheManager.getInstance().cacheLocationMsg(this@run,locationEntity)
                                      }
                                    if(success){
                                        LogUtil.i(tag, "send success --> ${this@run}")
                                    }else{
                                        LogUtil.i(tag, "send fail --> ${this@run}")
                                    }
                                }
                            }
                        }
                    }
                }
               UserEntity.WorkStatus.UNKNOWN_PASSIVE,
               UserEntity.WorkStatus.UNKNOWN_INITIATIVE->{
                    // Both unknown statuses only log an error, and any other status falls through
                    // to the empty branch, so no location is sent.
                    LogUtil.e("司机状态未知，TCP 暂停上传位置信息")
              }
               else -> {
               }
            }
        }
    }

    /**
     * 是否连接上
     */
    fun isConnected(): Boolean {
        // A null client counts as not connected.
        return client?.isConnected() ?: false
    }

    @Keep
    companion object {

        /**
         * Kotlin's lazy defaults to synchronized initialisation, so concurrent first access still
         * creates a single TcpUtil.
         */
        val instance : TcpUtil by lazy { TcpUtil() }
    }

}
