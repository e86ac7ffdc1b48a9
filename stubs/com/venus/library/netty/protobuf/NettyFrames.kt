package com.venus.library.netty.protobuf

import com.venus.library.netty.data.NettyMsgEntity
import java.io.DataInputStream
import java.io.DataOutputStream

/**
 * Stand-in for the push client library's wire format: a plain framing of its own. A frame is a
 * kind byte, then for AUTH the auth content, for MSG and ACK a message; the other kinds carry
 * nothing.
 */
object NettyFrames {
    const val AUTH: Byte = 1
    const val AUTH_OK: Byte = 2
    const val AUTH_FAIL: Byte = 3
    const val HEARTBEAT: Byte = 4
    const val MSG: Byte = 5
    const val ACK: Byte = 6

    /**
     * Writes one frame of the kind, with the message for MSG and ACK, and flushes it.
     */
    fun writeFrame(out: DataOutputStream, kind: Byte, msg: NettyMsgEntity? = null) = synchronized(out) {
        out.writeByte(kind.toInt())
        if (msg != null) writeMsg(out, msg)
        out.flush()
    }

    private fun writeMsg(out: DataOutputStream, msg: NettyMsgEntity) {
        writeNullable(out, msg.id)
        out.writeBoolean(msg.confirm)
        out.writeInt(msg.type)
        writeNullable(out, msg.body)
        out.writeLong(msg.time)
    }

    fun readMsg(input: DataInputStream): NettyMsgEntity = NettyMsgEntity(
            id = readNullable(input),
            confirm = input.readBoolean(),
            type = input.readInt(),
            body = readNullable(input),
            time = input.readLong())

    private fun writeNullable(out: DataOutputStream, value: String?) {
        out.writeBoolean(value != null)
        if (value != null) out.writeUTF(value)
    }

    private fun readNullable(input: DataInputStream): String? = if (input.readBoolean()) input.readUTF() else null
}
