package com.venus.library.netty.callback

import com.venus.library.netty.data.NettyMsgEntity

/**
 * Stand-in for the push client library's bind callbacks, each set by the block of the same name.
 */
class NettyBindCallback {

    internal var bindSuccess: (() -> Unit)? = null
    internal var bindFail: (() -> Unit)? = null
    internal var authError: (() -> Unit)? = null
    internal var close: (() -> Unit)? = null
    internal var messageReceived: ((NettyMsgEntity) -> Unit)? = null

    fun bindSuccess(block: () -> Unit) {
        bindSuccess = block
    }

    fun bindFail(block: () -> Unit) {
        bindFail = block
    }

    fun authError(block: () -> Unit) {
        authError = block
    }

    fun close(block: () -> Unit) {
        close = block
    }

    fun messageReceived(block: (NettyMsgEntity) -> Unit) {
        messageReceived = block
    }
}
