/*
 * Exercises the TcpUtil singleton against a PushServer on a free local port, over a real socket.
 * setUp starts a server that accepts only the auth content "venus@token-1@7" and passes its port
 * through the venus.tcp.port system property. It also logs in an online user with token "token-1"
 * and uid "7" and subscribes this test to EventBus. tearDown unbinds and closes the server,
 * because the singleton outlives each test. Connection work runs on other threads, so the tests
 * poll queues with timeouts instead of reading results at once.
 */
package com.torsavio.module.basecommon.tcp

import android.app.Application
import com.dmap.api.UserInfoManager
import com.torsavio.module.basecommon.entity.OrderEntity
import com.torsavio.module.basecommon.entity.PushMsgEntity
import com.torsavio.module.basecommon.event.EventFlags
import com.torsavio.module.basecommon.service.GetUserInfoIntentService
import com.venus.library.baselibrary.entity.UserEntity
import com.venus.library.baselibrary.entity.UserEntity.WorkStatus
import com.venus.library.location.common.entity.VenusLocation
import com.venus.library.netty.data.NettyMsgEntity
import com.venus.library.standin.PushServer
import com.venus.library.standin.UserInfoService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TcpUtilTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val tcp = TcpUtil.instance
    private val user = UserInfoManager.getInstance()
    private val events = LinkedBlockingQueue<Any>()
    private val location = VenusLocation(30.5, 114.3)
    private lateinit var server: PushServer

    /**
     * Takes every posted event of any type. EventBus calls this on the posting thread, which can
     * be a socket thread, so the queue must be a thread-safe one.
     */
    @Subscribe
    fun onEvent(event: Any) {
        events.add(event)
    }

    @Before
    fun setUp() {
        startServer("venus@token-1@7")
        user.userEntity = UserEntity("token-1", "7", workStatus = WorkStatus.ONLINE)
        user.currentOrder = null
        user.isLocationReportEnabled = true
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        tcp.unbind(context)
        server.close()
    }

    /**
     * Each server takes a new free port, so the property is rewritten for every server before
     * bind.
     */
    private fun startServer(authContent: String) {
        server = PushServer(authContent)
        System.setProperty("venus.tcp.port", server.port.toString())
    }

    /**
     * Waits up to 5 s for the first event after binding, which must be an EventFlags. Later steps
     * count on the connection being up once that event has arrived.
     */
    private fun bind() {
        tcp.bind(context)
        assertTrue(events.poll(5, TimeUnit.SECONDS) is EventFlags)
    }

    private fun nextSent(): NettyMsgEntity? = server.received.poll(5, TimeUnit.SECONDS)

    @Test
    fun bindConnectsWithAuthContentAndHeartbeats() {
        bind()
        assertTrue(tcp.isConnected())
        // Polls every 100 ms for up to 8 s. Exactly one heartbeat is expected at the moment the
        // first is seen.
        val deadline = System.currentTimeMillis() + 8000
        while (server.heartbeats.get() == 0 && System.currentTimeMillis() < deadline) Thread.sleep(100)
        assertEquals(1, server.heartbeats.get())
    }

    @Test
    fun bindWithoutLoginMakesNoConnection() {
        // With no logged-in user, bind makes no connection and send does not throw. No event is
        // posted within 500 ms.
        user.userEntity = null
        tcp.bind(context)
        tcp.send(NettyMsgEntity(type = 1, body = "x", time = 1))
        assertFalse(tcp.isConnected())
        assertNull(events.poll(500, TimeUnit.MILLISECONDS))
    }

    @Test
    fun authErrorStartsGetUserInfoIntentServiceWhichRefreshesTheUser() {
        // The new server expects token-2 while the user still holds token-1, so auth fails.
        // UserInfoService is primed to return the token-2 user for uid 7.
        server.close()
        startServer("venus@token-2@7")
        UserInfoService.put("7", UserEntity("token-2", "7", workStatus = WorkStatus.ONLINE))
        tcp.bind(context)
        val deadline = System.currentTimeMillis() + 5000
        // The auth failure is handled on another thread, so Robolectric's started-service queue is
        // polled for up to 5 s.
        var intent = shadowOf(context).nextStartedService
        while (intent == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            intent = shadowOf(context).nextStartedService
        }
        assertEquals(GetUserInfoIntentService::class.java.name, intent!!.component!!.className)
        assertFalse(tcp.isConnected())

        // Running the service by hand replaces the user with the token-2 one, after which bind
        // succeeds.
        Robolectric.buildIntentService(GetUserInfoIntentService::class.java, intent).create().handleIntent()
        assertEquals("token-2", user.userEntity.token)
        bind()
    }

    @Test
    fun pushedMessagesAreAckedWhenAskedThenForwarded() {
        bind()
        // A message with confirm true is forwarded as a PushMsgEntity of its type, body and time.
        // Its id also comes back in an ack.
        server.push(NettyMsgEntity("m1", true, 7, "hello", 1000))
        assertEquals(PushMsgEntity(7, "hello", 1000), events.poll(5, TimeUnit.SECONDS))
        assertEquals("m1", server.acks.poll(5, TimeUnit.SECONDS)!!.id)

        // With confirm false, a null body is still forwarded, but no ack arrives within 500 ms.
        server.push(NettyMsgEntity("m2", false, 8, null, 2000))
        assertEquals(PushMsgEntity(8, null, 2000), events.poll(5, TimeUnit.SECONDS))
        assertNull(server.acks.poll(500, TimeUnit.MILLISECONDS))
    }

    @Test
    fun sendReportsItsResultAndSendsNothingWhenUnbound() {
        bind()
        val results = LinkedBlockingQueue<Boolean>()
        val msg = NettyMsgEntity("s1", false, 5, "body", 3000)
        tcp.sendWithCallback(msg) { onResult { success, _ -> results.add(success) } }
        assertEquals(true, results.poll(5, TimeUnit.SECONDS))
        assertEquals(msg, nextSent())

        tcp.unbind(context)
        assertFalse(tcp.isConnected())
        // Once TcpUtil is unbound, the callback is not called at all, not even with false.
        tcp.sendWithCallback(msg) { onResult { success, _ -> results.add(success) } }
        assertNull(results.poll(500, TimeUnit.MILLISECONDS))
    }

    @Test
    fun reportLocationSendsTheMessageOfTheWorkStatus() {
        // Each work status picks its own message type. The body is JSON carrying the latitude, and
        // when on service it also carries the order number of the current order, here at order
        // status 3.
        bind()
        tcp.reportLocation(location)
        val online = nextSent()!!
        assertEquals(LocationMsgFactory.TYPE_ONLINE_LOCATION, online.type)
        assertEquals(30.5, JSONObject(online.body).getDouble("lat"), 0.0)

        user.userEntity.workStatus = WorkStatus.OFFLINE
        tcp.reportLocation(location)
        assertEquals(LocationMsgFactory.TYPE_OFFLINE_LOCATION, nextSent()!!.type)

        user.userEntity.workStatus = WorkStatus.ON_SERVICE
        user.currentOrder = OrderEntity("o1", 3)
        tcp.reportLocation(location)
        val onService = nextSent()!!
        assertEquals(LocationMsgFactory.TYPE_ON_SERVICE_LOCATION, onService.type)
        assertEquals("o1", JSONObject(onService.body).getString("orderNo"))
    }

    @Test
    fun reportLocationSendsNothingWhenAGateIsClosed() {
        bind()
        user.userEntity.workStatus = WorkStatus.ON_SERVICE
        // Every report before the last one meets a closed gate and sends nothing. The gates are:
        // on service with no order, order status 0 or 9, UNKNOWN_PASSIVE, reporting disabled, a
        // driver status other than NORMAL, and no user.
        tcp.reportLocation(location)
        user.currentOrder = OrderEntity("o1", 0)
        tcp.reportLocation(location)
        user.currentOrder = OrderEntity("o1", 9)
        tcp.reportLocation(location)
        user.userEntity.workStatus = WorkStatus.UNKNOWN_PASSIVE
        tcp.reportLocation(location)
        user.userEntity.workStatus = WorkStatus.ONLINE
        user.isLocationReportEnabled = false
        tcp.reportLocation(location)
        user.isLocationReportEnabled = true
        user.userEntity.driverStatus = UserEntity.DriverStatus.NORMAL.state + 1
        tcp.reportLocation(location)
        user.userEntity.driverStatus = UserEntity.DriverStatus.NORMAL.state
        val driver = user.userEntity
        user.userEntity = null
        tcp.reportLocation(location)
        user.userEntity = driver
        driver.workStatus = WorkStatus.OFFLINE
        tcp.reportLocation(location)
        // Sends are written in order, so the offline report is the first one the server sees.
        assertEquals(LocationMsgFactory.TYPE_OFFLINE_LOCATION, nextSent()!!.type)
    }

    @Test
    fun failedOnServiceReportIsCachedOnlyAtOrderStatusThree() {
        // With the server closed, bind cannot connect and nothing is sent. The report at order
        // status 2 is dropped, and only the status 3 report is cached, paired with its location.
        server.close()
        tcp.bind(context)
        user.userEntity.workStatus = WorkStatus.ON_SERVICE
        user.currentOrder = OrderEntity("o2", 2)
        tcp.reportLocation(location)
        user.currentOrder = OrderEntity("o3", 3)
        tcp.reportLocation(location)
        val cached = TcpMsgCacheManager.getInstance().getCachedLocationMsgs()
        assertEquals(listOf("o3"), cached.map { JSONObject(it.first.body).getString("orderNo") })
        assertEquals(location, cached[0].second)
    }

    @Test
    fun onMessageForwardsTcpMsgJson() {
        // onMessage parses the JSON and posts the event on this thread. That is why poll() without
        // a timeout already finds the PushMsgEntity in the queue.
        tcp.onMessage("""{"id":"j1","confirm":false,"type":4,"body":"hi","time":42}""")
        assertEquals(PushMsgEntity(4, "hi", 42), events.poll())
    }
}
