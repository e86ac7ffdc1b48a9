/*
 * Keeps one in-memory store for the process, holding a list of location messages (each paired with
 * its location) and a list of status listeners. Both are CopyOnWriteArrayList, so adds and reads
 * from different threads need no locking. getCachedLocationMsgs returns a snapshot copy that later
 * adds do not change.
 */
package com.torsavio.module.basecommon.tcp

import com.venus.library.location.common.entity.VenusLocation
import com.venus.library.netty.data.NettyMsgEntity
import java.util.concurrent.CopyOnWriteArrayList

/**
 * TCP 消息缓存：在内存中保存发送失败的位置消息
 */
class TcpMsgCacheManager private constructor() {

    private val statusListeners = CopyOnWriteArrayList<StatusListener>()
    private val locationMsgs = CopyOnWriteArrayList<Pair<NettyMsgEntity, VenusLocation>>()

    fun addStatusListener(listener: StatusListener) {
        statusListeners.add(listener)
    }

    fun cacheLocationMsg(msg: NettyMsgEntity, location: VenusLocation) {
        locationMsgs.add(msg to location)
    }

    /**
     * 已缓存的位置消息及其位置
     */
    fun getCachedLocationMsgs(): List<Pair<NettyMsgEntity, VenusLocation>> = locationMsgs.toList()

    companion object {
        // by lazy creates the single instance on the first getInstance() call and is synchronized
        // by default, so concurrent first calls still get one instance.
        private val INSTANCE by lazy { TcpMsgCacheManager() }

        fun getInstance() = INSTANCE
    }
}
