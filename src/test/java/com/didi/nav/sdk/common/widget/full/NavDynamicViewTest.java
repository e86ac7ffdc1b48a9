/*
 * Checks NavDynamicView's behaviour under Robolectric. It covers the ETA text and button labels
 * set by updateEta and its mode, the minute and hour formatting, and the countdown on the sure or
 * cancel button with its aie.b callbacks. It also checks that clicks reach the right listeners and
 * that the day and night skins apply. Each test gets a new view placed in a new activity, and time
 * moves only when idleFor advances the paused main looper, so every countdown step is driven by
 * hand. Callbacks are recorded in order as "QM" and "QN", so assertions cover both which callback
 * fired and how many times.
 */
package com.didi.nav.sdk.common.widget.full;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.didi.nav.sdk.common.R;
import com.dmap.api.aie;
import com.dmap.api.ajd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavDynamicViewTest {

    /**
     * The application context both builds the view and supplies the expected strings, colors and
     * resource ids.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> callbacks = new ArrayList<>();
    /**
     * Records each callback by name in call order; tests compare the whole list, so an extra or
     * missing call fails.
     */
    private final aie.b countDownListener = new aie.b() {
        @Override
        public void QM() {
            callbacks.add("QM");
        }

        @Override
        public void QN() {
            callbacks.add("QN");
        }
    };
    private NavDynamicView view;
    private TextView sure;
    private TextView cancel;
    private TextView eta;

    @Before
    public void setUp() {
        view = new NavDynamicView(context);
        // Placing the view in a set-up activity attaches it to a window, as a shown view would be.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        sure = view.findViewById(R.id.map_nav_dynamic_sure_text);
        cancel = view.findViewById(R.id.map_nav_dynamic_cancel_text);
        eta = view.findViewById(R.id.map_nav_dynamic_eta_text);
    }

    private String eta(long secondEta) {
        view.updateEta(secondEta, 0, 0);
        // Cuts off the fixed ETA prefix by its length, leaving only the formatted time, for
        // example " 3 分钟" for 140 seconds; mode is always 0 here.
        return eta.getText().toString().substring(context.getString(R.string.nav_dynamic_eta_text).length());
    }

    private static void idleFor(long seconds) {
        // Robolectric's paused main looper runs posted work only up to the time given; idleFor(0)
        // runs what is already due without moving the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void updateEtaSetsEtaJamTextAndButtonLabelsByMode() {
        // In mode 0 the sure button shows its plain label; 140 seconds appears after the prefix as
        // 3 minutes.
        view.updateEta(140, 0, 0);
        assertEquals(context.getString(R.string.nav_dynamic_eta_text) + " 3 分钟", eta.getText().toString());
        assertEquals(context.getString(R.string.nav_dynamic_text),
                ((TextView) view.findViewById(R.id.map_nav_dynamic_jam_text)).getText().toString());
        assertEquals(context.getString(R.string.nav_dynamic_cancel_text), cancel.getText().toString());
        assertEquals(context.getString(R.string.nav_dynamic_sure_text), sure.getText().toString());

        // Modes 1 and 2 both replace the sure label with the timed text.
        view.updateEta(140, 1, 0);
        assertEquals(context.getString(R.string.nav_dynamic_sure_time_text), sure.getText().toString());
        view.updateEta(140, 2, 0);
        assertEquals(context.getString(R.string.nav_dynamic_sure_time_text), sure.getText().toString());
    }

    @Test
    public void etaRoundsLeftoverSecondsAndShowsHoursPastSixtyMinutes() {
        // Anything under a minute, even a negative ETA, still shows 1 minute.
        assertEquals(" 1 分钟", eta(-5));
        assertEquals(" 1 分钟", eta(19));
        // 125 seconds (2 min 5 s) stays at 2, while 140 seconds (2 min 20 s) shows 3.
        assertEquals(" 2 分钟", eta(125));
        assertEquals(" 3 分钟", eta(140));
        // 3580 (59 min 40 s) and 3610 (60 min 10 s) both show 60 minutes; the display switches to
        // hours and minutes only at 3620.
        assertEquals(" 60 分钟", eta(3580));
        assertEquals(" 60 分钟", eta(3610));
        assertEquals(" 1 小时 1 分钟", eta(3620));
        // 7300 seconds is 2 h 1 min 40 s, and it shows as 2 hours 1 minute.
        assertEquals(" 2 小时 1 分钟", eta(7300));
    }

    @Test
    public void countDownCountsOnTheChosenButtonThenCallsBack() {
        view.updateEta(140, 0, 0);
        // 1 puts the countdown on the sure button; idleFor(0) lets its first value, 13, appear in
        // parentheses after the label.
        view.startCountDown(1, countDownListener);
        idleFor(0);
        assertEquals(context.getString(R.string.nav_dynamic_sure_text) + "(13)", sure.getText().toString());
        // After 13 seconds the label reads (0), and QM has been called exactly once.
        idleFor(13);
        assertEquals(context.getString(R.string.nav_dynamic_sure_text) + "(0)", sure.getText().toString());
        assertEquals(Arrays.asList("QM"), callbacks);

        view.updateEta(140, 0, 0);
        view.startCountDown(0, countDownListener);
        // 0 puts the countdown on the cancel button; 4 seconds in, 13 minus 4 leaves (9).
        idleFor(4);
        assertEquals(context.getString(R.string.nav_dynamic_cancel_text) + "(9)", cancel.getText().toString());
        // By 14 seconds the cancel countdown has ended, and QN comes after QM.
        idleFor(10);
        assertEquals(Arrays.asList("QM", "QN"), callbacks);

        // A sure countdown started 5 seconds into a cancel one replaces it: after 20 more seconds
        // only one QM is added, and the cancel countdown never calls QN.
        view.startCountDown(0, countDownListener);
        idleFor(5);
        view.startCountDown(1, countDownListener);
        idleFor(20);
        assertEquals(Arrays.asList("QM", "QN", "QM"), callbacks);
    }

    @Test
    public void sureCancelAndCloseClicksReachTheListenersAndStopTheCountDown() {
        List<View> sureClicks = new ArrayList<>();
        List<View> cancelClicks = new ArrayList<>();
        // The method references record the view each listener was called with.
        view.setSureClickListener(sureClicks::add);
        view.setCancelClickListener(cancelClicks::add);
        View closeFrame = view.findViewById(R.id.map_nav_dynamic_close_frame);

        view.startCountDown(1, countDownListener);
        idleFor(2);
        // A sure click during the countdown goes to the sure listener and, as the empty callback
        // list at the end shows, stops the countdown before it finishes.
        sure.performClick();
        // A close-frame click is also delivered to the sure listener, with the frame itself as the
        // view.
        closeFrame.performClick();
        view.startCountDown(0, countDownListener);
        idleFor(2);
        cancel.performClick();
        view.startCountDown(1, countDownListener);
        idleFor(2);
        // A close click during a sure countdown stops it too; idling 20 seconds afterwards shows
        // that no callback fires.
        closeFrame.performClick();
        idleFor(20);

        // The sure listener got the sure text and then the close frame twice, the cancel listener
        // got only cancel, and no countdown reached QM or QN.
        assertEquals(Arrays.asList(sure, closeFrame, closeFrame), sureClicks);
        assertEquals(Arrays.asList(cancel), cancelClicks);
        assertEquals(new ArrayList<String>(), callbacks);
    }

    @Test
    public void dayAndNightApplyTheirSkins() {
        ImageView icon = view.findViewById(R.id.map_nav_dynamic_icon);
        ImageView closeIcon = view.findViewById(R.id.map_nav_dynamic_close_icon);

        // true applies the day skin: colors are compared directly, and drawables by the resource
        // id Robolectric records they were created from.
        view.setDayAndNight(true, 0);
        assertEquals(context.getColor(R.color.nav_day_eta_text), eta.getCurrentTextColor());
        assertEquals(context.getColor(R.color.nav_day_sure_text), sure.getCurrentTextColor());
        assertEquals(context.getColor(R.color.nav_day_cancel_text), cancel.getCurrentTextColor());
        assertEquals(R.drawable.nav_day_bg, shadowOf(view.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.nav_day_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.nav_day_sure_bg, shadowOf(sure.getBackground()).getCreatedFromResId());

        // false switches the eta color, close icon and cancel background to their night resources.
        view.setDayAndNight(false, 0);
        assertEquals(context.getColor(R.color.nav_night_eta_text), eta.getCurrentTextColor());
        assertEquals(R.drawable.nav_night_close, shadowOf(closeIcon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.nav_night_cancel_bg, shadowOf(cancel.getBackground()).getCreatedFromResId());

        // setSkin with the day skin from ajd applies it directly and brings back the day colors
        // without calling setDayAndNight.
        view.setSkin(ajd.SG());
        assertEquals(context.getColor(R.color.nav_day_eta_text), eta.getCurrentTextColor());
    }
}
