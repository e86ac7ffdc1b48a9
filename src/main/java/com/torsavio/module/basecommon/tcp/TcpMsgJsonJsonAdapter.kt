/*
 * Converts TcpMsgJson to and from a JSON object with the keys id, confirm, type, body and time.
 * Reading matches each key against one options table and hands its value to a per-type adapter
 * built from the Moshi instance. It then builds the object in two steps so that constructor
 * defaults apply. Writing emits the keys in a fixed order.
 */
package com.torsavio.module.basecommon.tcp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TcpMsgJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TcpMsgJson>() {
    /**
     * Positions 0 to 4 here are the branch numbers in fromJson, so reordering these names means
     * renumbering those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "confirm", "type", "body",
        "time")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "confirm")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "time")

    override fun toString(): String = "GeneratedJsonAdapter(TcpMsgJson)"

    override fun fromJson(reader: JsonReader): TcpMsgJson {
        var id: String? = null
        var confirm: Boolean? = null
        var type: Int? = null
        var body: String? = null
        var time: Long? = null

        // Whether 'id' appeared in the input, even as null
        var idSet = false

        reader.beginObject()
        // Keys may come in any order or repeat; a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    idSet = true
                }
                // An explicit JSON null for confirm, type or time throws at once, while id and
                // body accept null.
                1 -> confirm = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'confirm' was null at ${reader.path}")
                2 -> type = intAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'type' was null at ${reader.path}")
                3 -> body = nullableStringAdapter.fromJson(reader)
                4 -> time = longAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'time' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This first object fails if type or time never appeared, and otherwise fills in the
        // defaults; for example {"type":1,"time":5} gives id null and confirm false.
        val result = TcpMsgJson(
            type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}"),
            body = body,
            time = time ?: throw JsonDataException("Required property 'time' missing at ${reader.path}")
            )
        // Present values then replace the defaults. An explicit "id":null still overrides the
        // default because idSet records the key, and an absent confirm keeps false.
        return TcpMsgJson(
            id = if (idSet) id else result.id,
            confirm = confirm ?: result.confirm,
            type = result.type,
            body = body ?: result.body,
            time = result.time)
    }

    override fun toJson(writer: JsonWriter, value: TcpMsgJson?) {
        // A null value throws instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("confirm")
        booleanAdapter.toJson(writer, value.confirm)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value.body)
        writer.name("time")
        longAdapter.toJson(writer, value.time)
        writer.endObject()
    }
}
