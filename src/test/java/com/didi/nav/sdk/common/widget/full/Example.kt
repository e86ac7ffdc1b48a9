/*
 * Runs the whole host flow and prints each result. It logs a driver in through UserInfoManager and
 * binds TcpUtil to an activity against a local PushServer. It then pushes one message, waits for
 * it to be forwarded and acknowledged, sends a location report and unbinds. Next it shows
 * NavDynamicView with the day skin, an ETA and a countdown, and NavRoadYawView with a sure click.
 * Nothing is asserted, and every wait is a poll with a five-second timeout, so a missing event
 * prints null or false instead of failing.
 */
package com.didi.nav.sdk.common.widget.full

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.nav.sdk.common.R
import com.dmap.api.UserInfoManager
import com.dmap.api.aie
import com.torsavio.module.basecommon.entity.PushMsgEntity
import com.torsavio.module.basecommon.event.EventFlags
import com.torsavio.module.basecommon.tcp.TcpUtil
import com.venus.library.baselibrary.entity.UserEntity
import com.venus.library.location.common.entity.VenusLocation
import com.venus.library.netty.data.NettyMsgEntity
import com.venus.library.standin.PushServer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The example: the host's part, run under Robolectric. It sits in the views' package because
 * NavRoadYawView's button listener is package-private.
 */
@RunWith(RobolectricTestRunner::class)
class Example {

    /**
     * EventBus hands every posted event to onEvent, which adds it to this queue; the test thread
     * then takes events in arrival order with timed polls.
     */
    private val events = LinkedBlockingQueue<Any>()

    /**
     * The !! makes a missing view id throw at once instead of printing null.
     */
    private fun View.label(id: Int) = findViewById<TextView>(id)!!.text

    @Subscribe
    fun onEvent(event: Any) {
        events.add(event)
    }

    @Test
    fun run() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // use closes the server when the block ends, even if a step throws, so the views below run
        // after the server is gone.
        PushServer("venus@token-1@7").use { server ->
            System.setProperty("venus.tcp.port", server.port.toString())
            println("push server stand-in on 127.0.0.1:${server.port}")
            // A non-null user is what makes isLogin() return true; the ONLINE status is what
            // getWorkStatus() will report.
            UserInfoManager.getInstance().userEntity = UserEntity("token-1", "7", workStatus = UserEntity.WorkStatus.ONLINE)
            println("driver 7 logged in: ${UserInfoManager.getInstance().isLogin()}")

            // Registers before bind because EventBus delivers a plain post only to subscribers
            // registered at that moment; an event posted during bind would otherwise be lost and
            // the poll would time out.
            EventBus.getDefault().register(this)
            TcpUtil.instance.bind(activity)
            // The first queued event should be an EventFlags; if none arrives within five seconds,
            // poll returns null and the check prints false.
            println("bind: ${events.poll(5, TimeUnit.SECONDS) is EventFlags}, connected: ${TcpUtil.instance.isConnected()}")

            server.push(NettyMsgEntity("p1", true, 100, "new order", 1700000000000))
            // as PushMsgEntity? lets a null from a timed-out poll print as null, but an event of
            // any other type here would throw ClassCastException.
            println("pushed p1 with confirm, forwarded: ${events.poll(5, TimeUnit.SECONDS) as PushMsgEntity?}")
            // ?.id prints null if no acknowledgement arrives within five seconds.
            println("ack the server got: ${server.acks.poll(5, TimeUnit.SECONDS)?.id}")

            TcpUtil.instance.reportLocation(VenusLocation(30.5928, 114.3055, 12.5f, 90f))
            println("location report the server got: ${server.received.poll(5, TimeUnit.SECONDS)}")
            // Unbind and unregister happen inside the use block, so both run before the server
            // closes.
            TcpUtil.instance.unbind(activity)
            EventBus.getDefault().unregister(this)
            println("unbound, connected: ${TcpUtil.instance.isConnected()}")
        }

        val layout = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        activity.setContentView(layout)
        val dynamicView = NavDynamicView(activity).also { layout.addView(it) }
        val eta = dynamicView.findViewById<TextView>(R.id.map_nav_dynamic_eta_text)!!
        val sure = dynamicView.findViewById<TextView>(R.id.map_nav_dynamic_sure_text)!!
        // true selects the day skin, which NavDynamicViewTest checks against the nav_day
        // resources.
        dynamicView.setDayAndNight(true, 0)
        // 1500 seconds is exactly 25 minutes; mode 1 replaces the sure label with the timed text,
        // as the test checks for modes 1 and 2.
        dynamicView.updateEta(1500, 1, 0)
        println("NavDynamicView: ${eta.text} / ${dynamicView.label(R.id.map_nav_dynamic_jam_text)}" +
                " / [${dynamicView.label(R.id.map_nav_dynamic_cancel_text)}] [${sure.text}]")
        // Counts down on the sure button (1); when it reaches zero QM() runs, and in
        // NavDynamicViewTest that takes 13 seconds.
        dynamicView.startCountDown(1, object : aie.b {
            override fun QM() = println("NavDynamicView countdown ended on sure [${sure.text}]: QM()")
            override fun QN() = println("NavDynamicView countdown ended on cancel: QN()")
        })
        // The main looper only moves when told to; advancing it 13 seconds is exactly enough for
        // the countdown to finish and QM() to print, while fewer seconds would print nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13))

        val roadYawView = NavRoadYawView(activity).also { layout.addView(it) }
        // The listener receives confidence, isSure and isTimeout; in this run only the sure click
        // below triggers it.
        roadYawView.setRoadYawBtnClickListener { confidence, isSure, isTimeout ->
            println("NavRoadYawView sure clicked: confidence $confidence, isSure $isSure, isTimeout $isTimeout")
        }
        roadYawView.handleRoadYawWindow(0.9, true)
        println("NavRoadYawView: ${roadYawView.label(R.id.nav_roadyaw_title_text)}" +
                " [${roadYawView.label(R.id.nav_roadyaw_cancel_text)}]" +
                " [${roadYawView.label(R.id.nav_roadyaw_sure_text)}]")
        // performClick runs the listener on this thread, so its line prints before run() returns.
        roadYawView.findViewById<TextView>(R.id.nav_roadyaw_sure_text)!!.performClick()
    }
}
