package com.torsavio.module.basecommon.entity

/**
 * 推送消息：转发给订阅者的消息类型、内容和时间
 */
data class PushMsgEntity(
        val type: Int,
        val body: String?,
        val time: Long
)
