package com.venus.library.netty.protobuf

import android.content.Context
import android.util.Log
import com.venus.library.netty.callback.NettyBindCallback
import com.venus.library.netty.callback.NettyMsgSendCallback
import com.venus.library.netty.data.NettyMsgEntity
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * Stand-in for the push client library's client: a real client over a TCP socket, framed by
 * NettyFrames. bind connects and authenticates on a thread of its own, which then reads pushed
 * messages until the socket closes; sends, acks and heartbeats are written on another.
 */
class NettyProtoBufClient private constructor(private val builder: Builder) {

    private val io = Executors.newSingleThreadScheduledExecutor { Thread(it, "netty-io").apply { isDaemon = true } }

    @Volatile
    private var socket: Socket? = null

    @Volatile
    private var output: DataOutputStream? = null

    fun bind(context: Context, block: NettyBindCallback.() -> Unit) {
        val callback = NettyBindCallback().apply(block)
        thread(isDaemon = true, name = "netty-read") {
            val s = Socket()
            var bound = false
            try {
                s.connect(InetSocketAddress(builder.host, builder.port), CONNECT_TIMEOUT_MS)
                val input = DataInputStream(BufferedInputStream(s.getInputStream()))
                val out = DataOutputStream(BufferedOutputStream(s.getOutputStream()))
                out.writeByte(NettyFrames.AUTH.toInt())
                out.writeUTF(builder.authContent)
                out.flush()
                if (input.readByte() != NettyFrames.AUTH_OK) {
                    s.close()
                    callback.authError?.invoke()
                    return@thread
                }
                socket = s
                output = out
                bound = true
                val interval = builder.heartbeatInterval.toLong()
                io.scheduleAtFixedRate({ write(out, NettyFrames.HEARTBEAT, null) }, interval, interval, TimeUnit.SECONDS)
                callback.bindSuccess?.invoke()
                while (true) {
                    if (input.readByte() == NettyFrames.MSG) {
                        callback.messageReceived?.invoke(NettyFrames.readMsg(input))
                    }
                }
            } catch (e: IOException) {
                if (builder.debug) Log.d(TAG, "socket closed", e)
                release()
                s.close()
                if (bound) callback.close?.invoke() else callback.bindFail?.invoke()
            }
        }
    }

    /**
     * Writes the message, as an ack when isAck is set; onResult tells whether it was written.
     */
    fun sendMsg(msg: NettyMsgEntity, isAck: Boolean, function: (NettyMsgSendCallback.() -> Unit)?) {
        val callback = NettyMsgSendCallback()
        function?.invoke(callback)
        val out = output
        if (out == null) {
            callback.result?.invoke(false, msg)
            return
        }
        io.execute { callback.result?.invoke(write(out, if (isAck) NettyFrames.ACK else NettyFrames.MSG, msg), msg) }
    }

    fun sendAck(id: String?, function: NettyMsgSendCallback.() -> Unit) {
        sendMsg(NettyMsgEntity(id = id, type = NettyFrames.ACK.toInt(), body = null, time = System.currentTimeMillis()), true, function)
    }

    fun unBind(context: Context) {
        release()
    }

    fun isConnected(): Boolean = socket?.isClosed == false

    private fun write(out: DataOutputStream, kind: Byte, msg: NettyMsgEntity?): Boolean = try {
        NettyFrames.writeFrame(out, kind, msg)
        true
    } catch (e: IOException) {
        if (builder.debug) Log.d(TAG, "write failed", e)
        false
    }

    private fun release() {
        io.shutdownNow()
        output = null
        socket?.close()
        socket = null
    }

    class Builder {
        internal var debug = false
        internal var authContent = ""
        internal var host = ""
        internal var port = 0
        internal var heartbeatInterval = 0

        fun enableDebug(debug: Boolean) = apply { this.debug = debug }

        fun setAuthContent(authContent: String) = apply { this.authContent = authContent }

        fun setHost(host: String, port: Int) = apply { this.host = host; this.port = port }

        /**
         * @param heartbeatInterval seconds between heartbeats
         */
        fun setHeartbeatInterval(heartbeatInterval: Int) = apply { this.heartbeatInterval = heartbeatInterval }

        fun build() = NettyProtoBufClient(this)
    }

    private companion object {
        const val TAG = "NettyProtoBufClient"
        const val CONNECT_TIMEOUT_MS = 5000
    }
}
