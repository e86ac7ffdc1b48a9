/*
 * Holds fifteen integer result codes as compile-time constants in the companion of a nested
 * interface, reached as ResultCodes.Codes.CODE_…; most positive codes have a negative twin of the
 * same size, and -999 stands apart.
 */
package com.torsavio.module.basecommon.tcp

/**
 * 通信结果码
 */
@Suppress("unused")
class ResultCodes {
    /**
     * Because each member is const, its value is inlined wherever it is used.
     */
    interface Codes {
        companion object {
            const val CODE_POS_101 = 101

            const val CODE_POS_102 = 102

            const val CODE_NEG_102 = -102

            const val CODE_NEG_106 = -106

            const val CODE_POS_103 = 103

            const val CODE_POS_104 = 104

            const val CODE_NEG_113 = -113

            const val CODE_NEG_104 = -104

            const val CODE_NEG_101 = -101

            const val CODE_NEG_103 = -103

            const val CODE_NEG_105 = -105

            const val CODE_POS_105 = 105

            const val CODE_NEG_111 = -111

            const val CODE_NEG_112 = -112

            const val CODE_NEG_999 = -999
        }
    }
}
