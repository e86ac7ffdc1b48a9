package com.venus.library.netty.callback

import com.venus.library.netty.data.NettyMsgEntity

/**
 * Stand-in for the push client library's send callback: onResult gets whether the message was
 * written to the server, and the message.
 */
class NettyMsgSendCallback {

    internal var result: ((Boolean, NettyMsgEntity) -> Unit)? = null

    fun onResult(block: (success: Boolean, entity: NettyMsgEntity) -> Unit) {
        result = block
    }
}
