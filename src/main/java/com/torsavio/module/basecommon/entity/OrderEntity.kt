package com.torsavio.module.basecommon.entity

/**
 * 当前订单
 */
data class OrderEntity(
        var orderNo: String?,
        var orderStatus: Int
)
