package com.venus.library.netty.data

/**
 * Stand-in for the push client library's message.
 */
data class NettyMsgEntity(
        var id: String? = null,
        var confirm: Boolean = false,
        var type: Int,
        var body: String?,
        var time: Long
)
