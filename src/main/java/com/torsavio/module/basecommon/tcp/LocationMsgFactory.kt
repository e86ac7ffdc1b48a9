/*
 * Builds location reports for the TCP channel. Each public method picks its type code and fills a
 * JSON body with the driver's uid, latitude, longitude, speed and bearing. The on-service variant
 * adds the order number and status to that body. create then wraps the body's string form in a
 * NettyMsgEntity with a new random id and the current time.
 */
package com.torsavio.module.basecommon.tcp

import android.content.Context
import com.torsavio.module.basecommon.entity.OrderEntity
import com.venus.library.baselibrary.entity.UserEntity
import com.venus.library.location.common.entity.VenusLocation
import com.venus.library.netty.data.NettyMsgEntity
import org.json.JSONObject
import java.util.UUID

/**
 * 位置消息：听单、收车和行程中各一种类型，消息体为司机、位置（行程中还有订单）的 JSON
 */
object LocationMsgFactory {

    const val TYPE_ONLINE_LOCATION = 1001
    const val TYPE_OFFLINE_LOCATION = 1002
    const val TYPE_ON_SERVICE_LOCATION = 1003

    fun createOnlineMsg(context: Context, userEntity: UserEntity, location: VenusLocation): NettyMsgEntity =
            create(TYPE_ONLINE_LOCATION, body(userEntity, location))

    fun createOfflineMsg(context: Context, userEntity: UserEntity, location: VenusLocation): NettyMsgEntity =
            create(TYPE_OFFLINE_LOCATION, body(userEntity, location))

    /**
     * JSONObject.put returns the same object, so the order fields are chained onto the body from
     * body(); a null orderNo removes the key instead of storing a null.
     */
    fun createOnServiceMsg(context: Context, orderEntity: OrderEntity, userEntity: UserEntity, location: VenusLocation): NettyMsgEntity =
            create(TYPE_ON_SERVICE_LOCATION, body(userEntity, location)
                    .put("orderNo", orderEntity.orderNo)
                    .put("orderStatus", orderEntity.orderStatus))

    private fun body(userEntity: UserEntity, location: VenusLocation) = JSONObject()
            .put("uid", userEntity.uid)
            .put("lat", location.latitude)
            .put("lng", location.longitude)
            .put("speed", location.speed.toDouble())
            .put("bearing", location.bearing.toDouble())

    /**
     * The id is a new random UUID for every call, so two reports built from the same location
     * still carry different ids.
     */
    private fun create(type: Int, body: JSONObject) = NettyMsgEntity(
            id = UUID.randomUUID().toString(),
            type = type,
            body = body.toString(),
            time = System.currentTimeMillis())
}
