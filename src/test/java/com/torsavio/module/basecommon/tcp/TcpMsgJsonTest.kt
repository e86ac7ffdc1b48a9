/*
 * Checks the adapter Moshi finds for TcpMsgJson. A full message round-trips with its keys in the
 * order id, confirm, type, body, time. Absent optional keys get defaults, and a missing or null
 * required value is refused.
 */
package com.torsavio.module.basecommon.tcp

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class TcpMsgJsonTest {

    private val adapter = Moshi.Builder().build().adapter(TcpMsgJson::class.java)

    @Test
    fun readsAndWritesThroughTheProjectAdapter() {
        val msg = adapter.fromJson("""{"id":"a","confirm":true,"type":3,"body":"b","time":9}""")!!
        assertEquals(listOf("a", true, 3, "b", 9L), listOf(msg.id, msg.confirm, msg.type, msg.body, msg.time))
        assertEquals("""{"id":"a","confirm":true,"type":3,"body":"b","time":9}""", adapter.toJson(msg))
    }

    @Test
    fun defaultsOptionalFieldsAndSkipsUnknownKeys() {
        // The unknown extra key is skipped along with its nested object and array. Id and body
        // default to null and confirm to false, and serializeNulls writes those nulls back out.
        val msg = adapter.fromJson("""{"extra":{"x":[1]},"type":3,"time":9}""")!!
        assertEquals(listOf(null, false, null), listOf(msg.id, msg.confirm, msg.body))
        assertEquals("""{"id":null,"confirm":false,"type":3,"body":null,"time":9}""", adapter.serializeNulls().toJson(msg))
    }

    @Test
    fun refusesMissingRequiredFieldsAndNulls() {
        // Type and time must be present and non-null. Confirm may be left out, but an explicit
        // null for it is refused. Each of these cases throws JsonDataException.
        for (json in listOf("""{"time":9}""", """{"type":3}""", """{"type":null,"time":9}""",
                """{"type":3,"time":null}""", """{"type":3,"time":9,"confirm":null}""")) {
            val error = runCatching { adapter.fromJson(json) }.exceptionOrNull()
            assertEquals(json, JsonDataException::class.java, error?.javaClass)
        }
    }
}
