/*
 * Shows a bottom-aligned panel with an arrival-time line, a message line, and cancel and sure
 * buttons, and can run a 13-second countdown on one of the buttons. Callers set the texts with
 * updateEta and may then call startCountDown. startCountDown adds a shrinking "(n)" to the chosen
 * button and, when time runs out, calls the listener's QM or QN. Taps on cancel, sure or the close
 * frame stop that timer before the caller's listener runs. Skin changes store the new config and
 * repaint all child colors and drawables.
 */
package com.didi.nav.sdk.common.widget.full;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.widget.skin.SkinLinearLayout;
import com.dmap.api.aie;
import com.dmap.api.ain;
import com.dmap.api.ajc;
import com.dmap.api.ajd;
import com.dmap.api.ajf;

public class NavDynamicView extends SkinLinearLayout {

    private static final String TAG = "NavDynamicView ";
    private FrameLayout closeFrame;
    /**
     * Starts with the same config that setDayAndNight picks for the non-day case, until setSkin or
     * setDayAndNight replaces it.
     */
    private ajf skinConfig = ajc.SE();
    private ImageView closeIcon;
    //布局参数
    private RelativeLayout.LayoutParams dynamicLayoutParams =
            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    /**
     * Last jam mode given to updateEta or mode given to setDayAndNight; setSkin reapplies the skin
     * with this value.
     */
    private int mode;
    /**
     * Non-null only while a countdown from startCountDown is pending; each button tap cancels and
     * clears it so the countdown cannot also finish after the user has chosen.
     */
    private CountDownTimer countDownTimer = null;
    private TextView sureText = null;
    private TextView cancelText = null;
    private TextView etaText = null;
    private TextView jamText = null;
    private ImageView dynamicIcon = null;
    private static final String HOUR = "小时";
    private static final String MINUTE = "分钟";


    public NavDynamicView(Context context) {
        this(context, null);
    }

    public NavDynamicView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NavDynamicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private String formatEta(long secondEta) {
        StringBuilder sb = new StringBuilder();
        sb.append(getContext().getResources().getString(R.string.nav_dynamic_eta_text));
        long min = secondEta / 60;
        // Above 60 whole minutes, hours come from secondEta / 3600 and leftover minutes from min %
        // 60, with spare seconds dropped: 3725 s gives min 62, so 1 hour 2 minutes.
        if (min > 60) {
            //超过一个小时，显示xx小时xx分钟
            long hour = secondEta / 3600;
            long leftMin = min % 60;
            appendHourMinute(sb, hour, leftMin);
        } else if (min == 60) {
            long left = secondEta % 60;
            if (left >= 20) {
                //一个小时。显示xx小时xx分钟
                appendHourMinute(sb, 1, 1);
            } else {
                //60分钟
                appendMinute(sb, 60);
            }
        } else if (min < 60 && secondEta >= 20) {
            long sec = secondEta % 60;
            if (sec >= 20) {
                //+1
                this.appendMinute(sb, min + 1);
            } else {
                //正常显示
                this.appendMinute(sb, min);
            }
        } else if (secondEta < 20) {
            this.appendMinute(sb, 1);
        }
        ain.h(TAG, "dynamic time in view is " + sb.toString());
        return sb.toString();
    }


    /**
     * Every mode yields the same string resource.
     */
    private String getDynamicText(int mode) {
        return getContext().getResources().getString(R.string.nav_dynamic_text);
    }

    /**
     * 设置点击取消任务
     */
    public void setCancelClickListener(final OnClickListener listener) {
        // Replaces any earlier cancel listener; the timer is stopped before the caller's listener
        // runs, and a null listener still stops it.
        cancelText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    /**
     * 设置点击确定按钮任务
     */
    public void setSureClickListener(final OnClickListener listener) {
        sureText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        //关闭按钮同样回调确定监听
        closeFrame.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    @Override
    public void setSkin(@NonNull ajf config) {
        super.setSkin(config);
        skinConfig = config;
        // Repaints with the new config, keeping the last mode.
        applySkin(mode);
    }

    /**
     * 改变日夜色
     *
     * @param isDay true day
     */
    public void setDayAndNight(boolean isDay, int mode) {
        if (isDay) {
            skinConfig = ajd.SG();
        } else {
            skinConfig = ajc.SE();
        }
        this.mode = mode;
        applySkin(mode);
    }

    /**
     * 更新动态特效
     *
     * @param secondEta 秒
     */
    public void updateEta(long secondEta, int countDownMode, int jamMode) {
        mode = jamMode;
        // countDownMode values other than 0 and 1 leave both button labels unchanged.
        setBtnText(countDownMode);
        etaText.setText(formatEta(secondEta));
        jamText.setText(getDynamicText(jamMode));
    }


    /**
     * 开始倒计时
     *
     * @param type 0 倒计时取消按钮，1 倒计时确定按钮
     * @param listener 倒计时结束回调
     */
    public void startCountDown(final int type, final aie.b listener) {
        // The base labels are read from the buttons at this point, and each tick appends "(n)" to
        // these copies. The buttons should hold plain text (as set by updateEta) when this is
        // called.
        final String cancelLabel = cancelText.getText().toString();
        final String sureLabel = sureText.getText().toString();
        // Only one timer runs at a time, but the labels above are read before the old one is
        // stopped, so a second call during a countdown copies the already suffixed text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        // 13 s in total, with a tick about every second; onTick truncates millisUntilFinished to
        // whole seconds, so a tick at 11,990 ms shows 11.
        countDownTimer = new CountDownTimer(13000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long s = millisUntilFinished / 1000;
                // Once 1 is shown, a delayed post paints 0 one second later, near the time
                // onFinish fires.
                if (s == 1) {
                    //一秒后显示0
                    NavDynamicView.this.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateButtonTick(0);
                        }
                    }, 1000);
                }
                updateButtonTick(s);
            }

            @Override
            public void onFinish() {
                // Type 1 calls QM and type 0 calls QN; any other type calls neither, and
                // updateButtonTick then changes no label.
                switch (type) {
                    case 1:
                        listener.QM();
                        break;
                    case 0:
                        listener.QN();
                        break;
                }
            }

            // Shows the remaining seconds on the button chosen by type, e.g. the copied sure label
            // followed by "(5)".
            private void updateButtonTick(long remainSecond) {
                switch (type) {
                    case 1:
                        sureText.setText(sureLabel + "(" + remainSecond + ")");
                        break;
                    case 0:
                        cancelText.setText(cancelLabel + "(" + remainSecond + ")");
                        break;
                }

            }
        };
        countDownTimer.start();
    }

    /**
     * Both modes set the same cancel label and differ only in the sure label resource.
     */
    private void setBtnText(int mode) {
        switch (mode) {
            case 1:
                cancelText.setText(getContext().getResources().getString(R.string.nav_dynamic_cancel_text));
                sureText.setText(getContext().getResources().getString(R.string.nav_dynamic_sure_time_text));
                break;
            case 0:
                cancelText.setText(getContext().getResources().getString(R.string.nav_dynamic_cancel_text));
                sureText.setText(getContext().getResources().getString(R.string.nav_dynamic_sure_text));
                break;
        }
    }

    /**
     * Each key's result from skinConfig is used directly as a resource id for a background, color
     * or drawable.
     */
    private void applySkin(int mode) {
        setBackgroundResource(skinConfig.dU("dynamicViewBg"));
        jamText.setTextColor(getContext().getResources().getColor(skinConfig.dU("dynamicJamTextColor")));
        etaText.setTextColor(getContext().getResources().getColor(skinConfig.dU("dynamicEtaTextColor")));
        dynamicIcon.setImageDrawable(getContext().getResources().getDrawable(skinConfig.dU("dynamicImageIcon")));

        sureText.setBackgroundDrawable(getContext().getResources().getDrawable(skinConfig.dU("dynamicSureTextIcon")));
        sureText.setTextColor(getContext().getResources().getColor(skinConfig.dU("dynamicSureTextColor")));

        cancelText.setBackgroundDrawable(getContext().getResources().getDrawable(skinConfig.dU("dynamicCancelTextIcon")));
        cancelText.setTextColor(getContext().getResources().getColor(skinConfig.dU("dynamicCancelTextColor")));

        closeIcon.setImageDrawable(getContext().getResources().getDrawable(skinConfig.dU("dynamicCloseImageIcon")));

    }


    private void init() {
        // Children are looked up once here; the other methods use these fields without null
        // checks, so they rely on the layout having these ids.
        inflate(getContext(), R.layout.nav_dynamic_view, this);
        sureText = findViewById(R.id.map_nav_dynamic_sure_text);
        cancelText = findViewById(R.id.map_nav_dynamic_cancel_text);
        etaText = findViewById(R.id.map_nav_dynamic_eta_text);
        jamText = findViewById(R.id.map_nav_dynamic_jam_text);
        dynamicIcon = findViewById(R.id.map_nav_dynamic_icon);
        closeFrame = findViewById(R.id.map_nav_dynamic_close_frame);
        closeIcon = findViewById(R.id.map_nav_dynamic_close_icon);

        setOrientation(LinearLayout.VERTICAL);
        // The rule is added after setLayoutParams but to the same params object, so the view still
        // gets full width, wrapped height, and is pinned to the bottom of a RelativeLayout parent.
        setLayoutParams(dynamicLayoutParams);
        dynamicLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    }

    /**
     * Puts a space before every number and unit, e.g. " 1 HOUR 2 MINUTE" using the HOUR and MINUTE
     * constants.
     */
    private void appendHourMinute(StringBuilder sb, long hour, long min) {
        sb.append(" ").append(hour).append(" ").append(HOUR).append(" ")
                .append(min).append(" ").append(MINUTE);
    }

    private void appendMinute(StringBuilder sb, long min) {
        sb.append(" ").append(min).append(" ").append(MINUTE);
    }
}
