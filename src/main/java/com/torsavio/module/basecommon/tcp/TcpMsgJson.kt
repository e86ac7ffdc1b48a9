package com.torsavio.module.basecommon.tcp

import com.squareup.moshi.JsonClass

/**
 * TCP通信信息Json封装
 */
@JsonClass(generateAdapter = true)
class TcpMsgJson(
        var id: String? = null,
        var confirm: Boolean = false,
        var type: Int,
        var body: String?,
        var time: Long
)
