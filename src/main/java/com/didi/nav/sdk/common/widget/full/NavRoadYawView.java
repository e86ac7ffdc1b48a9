/*
 * Shows a bottom-aligned road-deviation prompt with a title for main or side road, a sure button,
 * and a cancel button that can count down from 8. handleRoadYawWindow records the confidence,
 * stops any running countdown and refreshes the texts. startCountdown then updates the cancel
 * label once a second on a main-thread handler. A sure tap, a cancel tap or the countdown running
 * out each clear the handler and report the stored confidence to RoadYawBtnListener, with flags
 * telling which case happened. Skin changes reuse the dynamic panel's skin keys.
 */
package com.didi.nav.sdk.common.widget.full;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.widget.skin.SkinLinearLayout;
import com.dmap.api.ain;
import com.dmap.api.ajc;
import com.dmap.api.ajd;
import com.dmap.api.ajf;

import java.util.Locale;

public class NavRoadYawView extends SkinLinearLayout {

    private static final String TAG = "NavRoadYawView ";
    private LinearLayout root;
    private TextView titleText;
    private TextView cancelText;
    private TextView sureText;

    //取消按钮计数器
    private int count = DEFAULT_COUNT;
    private static final int DEFAULT_COUNT = 8;
    private ajf skinConfig = ajc.SE();
    //布局参数
    private RelativeLayout.LayoutParams layoutParams =
            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    /**
     * Stored by handleRoadYawWindow and passed unchanged to every listener call.
     */
    private float confidence;


    /**
     * A sure tap gives (true, false), a cancel tap gives (false, false), and a timeout gives
     * (false, true).
     */
    interface RoadYawBtnListener {
        void onRoadYawBtnClick(float confidence, boolean isSure, boolean isTimeout);
    }

    /**
     * 按钮点击监听
     */
    private RoadYawBtnListener roadYawListener;

    /**
     * After startCountdown the label shows 8 at once, then 7 through 0 one second apart; on the
     * next run count is -1, so at about 9 s the prompt ends as a timeout. count drops on every
     * run, including the final one.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // handler is declared later, but run() reads it only after construction has finished.
            if (handler != null) {
                if (count < 0) {
                    finishRoadYaw(true);
                } else {
                    cancelText.setText(String.format(Locale.CHINA,
                            getString(R.string.nav_roadyaw_cancel_text), count));
                    handler.postDelayed(countdownRunnable, 1000);
                }
            }
            count--;

        }
    };
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
        }
    };

    /**
     * Resets to 8 and drops any pending tick so two countdowns never interleave; the first tick
     * runs on a later main-loop pass, not inside this call.
     */
    public void startCountdown() {
        count = DEFAULT_COUNT;
        handler.removeCallbacks(countdownRunnable);
        handler.post(countdownRunnable);
    }


    /**
     * 设置点击按钮监听
     */
    public void setRoadYawBtnClickListener(RoadYawBtnListener listener) {
        this.roadYawListener = listener;
    }


    public NavRoadYawView(Context context) {
        this(context, null);
    }

    public NavRoadYawView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * 处理跟偏航弹窗逻辑
     *
     * @param confidence 偏航置信度
     * @param isMainRoad 是否主路
     */
    public void handleRoadYawWindow(double confidence, boolean isMainRoad) {
         ain.h(TAG, String.format("handleRoadYawWindow mConfidence:%f,isMainRoad:%b",confidence,isMainRoad));
        if (handler == null) {
            return;
        }
        if (null == root) {
            return;
        }
        // Clearing all callbacks stops a running countdown, which is not restarted here; the
        // cancel label then shows the current count, not a reset one.
        this.confidence = (float) confidence;
        handler.removeCallbacksAndMessages(null);
        setTitleText(isMainRoad);
        updateButtonTexts();
    }


    private void updateButtonTexts() {
        cancelText.setText(String.format(Locale.CHINA,
                getString(R.string.nav_roadyaw_cancel_text), count));
        sureText.setText(getString(R.string.nav_roadyaw_sure_text));
    }

    private void setTitleText(boolean isMainRoad) {
        if (isMainRoad) {
            titleText.setText(R.string.nav_roadyaw_main);
        } else {
            titleText.setText(R.string.nav_roadyaw_side);
        }
    }

    public NavRoadYawView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void setSkin(@NonNull ajf config) {
        super.setSkin(config);
        this.skinConfig = config;
        applySkin();
    }

    /**
     * 改变日夜色
     *
     * @param isDay true day
     */
    public void setDayAndNight(boolean isDay) {
        if (isDay) {
            skinConfig = ajd.SG();
        } else {
            skinConfig = ajc.SE();
        }
        applySkin();
    }

    /**
     * The handler is cleared first so a pending tick cannot also report a timeout after the user
     * has chosen.
     */
    private void onSureClicked() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (roadYawListener != null) {
            roadYawListener.onRoadYawBtnClick(confidence, true, false);
        }
    }

    /**
     * Shared by cancel taps (isTimeout false) and the countdown's end (isTimeout true); isSure is
     * always false here.
     */
    private void finishRoadYaw(boolean isTimeout) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (roadYawListener != null) {
            roadYawListener.onRoadYawBtnClick(confidence, false, isTimeout);
        }
    }

    /**
     * Uses the same skin keys as NavDynamicView, with the title taking the jam text color.
     */
    private void applySkin() {
        setBackgroundResource(skinConfig.dU("dynamicViewBg"));
        titleText.setTextColor(getColor(skinConfig.dU("dynamicJamTextColor")));

        sureText.setBackgroundDrawable(getDrawable(skinConfig.dU("dynamicSureTextIcon")));
        sureText.setTextColor(getColor(skinConfig.dU("dynamicSureTextColor")));

        cancelText.setBackgroundDrawable(getDrawable(skinConfig.dU("dynamicCancelTextIcon")));
        cancelText.setTextColor(getColor(skinConfig.dU("dynamicCancelTextColor")));

    }

    /**
     * These three helpers fall back to white, null or an empty string when getResources() returns
     * null.
     */
    private int getColor(int id) {
        if (null != getResources()) {
            return getResources().getColor(id);
        }
        return Color.WHITE;
    }

    private Drawable getDrawable(int id) {
        if (null != getResources()) {
            return getResources().getDrawable(id);
        }
        return null;
    }

    private String getString(int id) {
        if (null != getResources()) {
            return getResources().getString(id);
        }
        return "";
    }

    private void init() {
        inflate(getContext(), R.layout.nav_roadyaw_view, this);
        // Setting root here lets handleRoadYawWindow's null check pass once init has run.
        root = this;
        titleText = findViewById(R.id.nav_roadyaw_title_text);
        cancelText = findViewById(R.id.nav_roadyaw_cancel_text);
        sureText = findViewById(R.id.nav_roadyaw_sure_text);

        cancelText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finishRoadYaw(false);
            }
        });
        sureText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSureClicked();
            }
        });
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(layoutParams);
        // Added to the same params object already set on this view, so it still pins the view to
        // the bottom of a RelativeLayout parent.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    }
}
