package com.venus.library.standin

import com.venus.library.netty.data.NettyMsgEntity
import com.venus.library.netty.protobuf.NettyFrames
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/**
 * Stand-in for the push server, for the example and the tests. It listens on 127.0.0.1, accepts a
 * client whose auth content is the one it is given and refuses any other, pushes messages to the
 * clients it accepted, and keeps what they send: messages, acks and the count of heartbeats.
 */
class PushServer(private val authContent: String) : Closeable {

    private val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
    private val clients = CopyOnWriteArrayList<DataOutputStream>()
    private val sockets = CopyOnWriteArrayList<Socket>()

    val port: Int get() = server.localPort
    val received = LinkedBlockingQueue<NettyMsgEntity>()
    val acks = LinkedBlockingQueue<NettyMsgEntity>()
    val heartbeats = AtomicInteger()

    init {
        thread(isDaemon = true, name = "push-server") {
            while (!server.isClosed) {
                val socket = try {
                    server.accept()
                } catch (e: IOException) {
                    break
                }
                sockets.add(socket)
                thread(isDaemon = true, name = "push-server-client") { serve(socket) }
            }
        }
    }

    private fun serve(socket: Socket) = socket.use {
        val input = DataInputStream(BufferedInputStream(it.getInputStream()))
        val out = DataOutputStream(BufferedOutputStream(it.getOutputStream()))
        try {
            if (input.readByte() != NettyFrames.AUTH || input.readUTF() != authContent) {
                NettyFrames.writeFrame(out, NettyFrames.AUTH_FAIL)
                return@use
            }
            clients.add(out)
            NettyFrames.writeFrame(out, NettyFrames.AUTH_OK)
            while (true) {
                when (input.readByte()) {
                    NettyFrames.HEARTBEAT -> heartbeats.incrementAndGet()
                    NettyFrames.MSG -> received.add(NettyFrames.readMsg(input))
                    NettyFrames.ACK -> acks.add(NettyFrames.readMsg(input))
                }
            }
        } catch (e: IOException) {
            // the client went away
        } finally {
            clients.remove(out)
        }
    }

    /**
     * Pushes the message to every client accepted and still connected; returns how many got it.
     */
    fun push(msg: NettyMsgEntity): Int = clients.count { out ->
        try {
            NettyFrames.writeFrame(out, NettyFrames.MSG, msg)
            true
        } catch (e: IOException) {
            false
        }
    }

    override fun close() {
        server.close()
        sockets.forEach { it.close() }
    }
}
