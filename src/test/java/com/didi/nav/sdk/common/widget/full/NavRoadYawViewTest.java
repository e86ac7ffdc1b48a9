/*
 * Drives NavRoadYawView under Robolectric, where countdown ticks posted to the main looper run
 * only when idleFor advances the clock. setUp builds a fresh view for each test and records every
 * listener call in clicks as a "confidence isSure isTimeout" string. The assertions read the
 * title, cancel and sure text views. handleRoadYawWindow fills in the title and labels, and
 * startCountdown then ticks the cancel label down. A tick past zero, a sure click or a cancel
 * click each ends in one listener call.
 */
package com.didi.nav.sdk.common.widget.full;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.didi.nav.sdk.common.R;
import com.dmap.api.ajc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavRoadYawViewTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> clicks = new ArrayList<>();
    private NavRoadYawView view;
    private TextView title;
    private TextView cancel;
    private TextView sure;

    @Before
    public void setUp() {
        view = new NavRoadYawView(context);
        view.setRoadYawBtnClickListener((confidence, isSure, isTimeout) -> clicks.add(confidence + " " + isSure + " " + isTimeout));
        title = view.findViewById(R.id.nav_roadyaw_title_text);
        cancel = view.findViewById(R.id.nav_roadyaw_cancel_text);
        sure = view.findViewById(R.id.nav_roadyaw_sure_text);
    }

    /**
     * Formats the cancel string resource with the remaining count, so the expectations follow
     * whatever format the resource holds.
     */
    private String cancelLabel(int count) {
        return context.getString(R.string.nav_roadyaw_cancel_text, count);
    }

    /**
     * Advances the main looper's clock by the given seconds and runs the tasks that fall due in
     * that span. An argument of 0 runs only what is already due, such as the first tick.
     */
    private static void idleFor(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void handleRoadYawWindowShowsMainOrSideRoadTitleAndLabels() {
        // True picks the main-road title and false the side-road one. The cancel label already
        // reads 8 here, before any countdown starts.
        view.handleRoadYawWindow(0.75, true);
        assertEquals(context.getString(R.string.nav_roadyaw_main), title.getText().toString());
        assertEquals(cancelLabel(8), cancel.getText().toString());
        assertEquals(context.getString(R.string.nav_roadyaw_sure_text), sure.getText().toString());

        view.handleRoadYawWindow(0.75, false);
        assertEquals(context.getString(R.string.nav_roadyaw_side), title.getText().toString());
    }

    @Test
    public void countdownShowsEightToZeroThenReportsTimeout() {
        view.handleRoadYawWindow(0.5, true);
        view.startCountdown();
        // Trace: the label reads 8 at start, 5 after 3 s and 0 after 8 s, with still no listener
        // call. The timeout is reported only on the next tick, at 9 s, with isSure false and
        // isTimeout true.
        idleFor(0);
        assertEquals(cancelLabel(8), cancel.getText().toString());
        idleFor(3);
        assertEquals(cancelLabel(5), cancel.getText().toString());
        idleFor(5);
        assertEquals(cancelLabel(0), cancel.getText().toString());
        assertEquals(new ArrayList<String>(), clicks);
        idleFor(1);
        assertEquals(Arrays.asList("0.5 false true"), clicks);
        // Five more seconds add no call, so the countdown stops itself once it has reported the
        // timeout.
        idleFor(5);
        assertEquals(1, clicks.size());

        // Calling startCountdown again 3 s into a run restarts it from 8. Two seconds later the
        // label reads 8 - 2 = 6, where the first run alone would have reached 3.
        view.startCountdown();
        idleFor(3);
        view.startCountdown();
        idleFor(2);
        assertEquals(cancelLabel(6), cancel.getText().toString());
    }

    @Test
    public void sureAndCancelReportTheirChoiceAndStopTheCountdown() {
        view.handleRoadYawWindow(0.25, false);
        view.startCountdown();
        idleFor(2);
        // A sure click reports isSure true with isTimeout false. A cancel click on the restarted
        // countdown reports isSure false. The 20 idle seconds that follow add no timeout, so each
        // click also stops its countdown.
        sure.performClick();
        view.startCountdown();
        idleFor(2);
        cancel.performClick();
        idleFor(20);
        assertEquals(Arrays.asList("0.25 true false", "0.25 false false"), clicks);
    }

    @Test
    public void dayAndNightApplyTheirSkins() {
        // Text colours are compared with the colour resources. Backgrounds are compared by the
        // drawable resource each one was inflated from, as recorded by Robolectric's drawable
        // shadow.
        view.setDayAndNight(true);
        assertEquals(context.getColor(R.color.nav_day_jam_text), title.getCurrentTextColor());
        assertEquals(context.getColor(R.color.nav_day_sure_text), sure.getCurrentTextColor());
        assertEquals(R.drawable.nav_day_bg, shadowOf(view.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.nav_day_cancel_bg, shadowOf(cancel.getBackground()).getCreatedFromResId());

        view.setDayAndNight(false);
        assertEquals(context.getColor(R.color.nav_night_cancel_text), cancel.getCurrentTextColor());
        assertEquals(R.drawable.nav_night_sure_bg, shadowOf(sure.getBackground()).getCreatedFromResId());

        // After setDayAndNight(true), the assertion expects setSkin with this argument to give the
        // title the night colour, so the later setSkin call replaces the day skin.
        view.setDayAndNight(true);
        view.setSkin(ajc.SE());
        assertEquals(context.getColor(R.color.nav_night_jam_text), title.getCurrentTextColor());
    }
}
