/*
 * Declares a one-method callback that takes an integer status, and three status constants: -2, -1
 * and 1.
 */
package com.torsavio.module.basecommon.tcp

/**
 * Tcp状态监听接口
 */

interface StatusListener {

    fun onStatus(status: Int)

    companion object {

        const val STATUS_NEG_2 = -2

        const val STATUS_NEG_1 = -1

        const val STATUS_POS_1 = 1

    }

}
