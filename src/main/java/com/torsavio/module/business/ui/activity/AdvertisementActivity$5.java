/*
 * Puts each click on the wrapped listener through AspectJ around-advice. The static part describes
 * an onClick(View v) method execution and is shared by all instances, while each click gets a new
 * join point. A Throwable from proceed() comes out as a RuntimeException, since onClick cannot
 * declare checked exceptions.
 */
package com.torsavio.module.business.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A click listener of AdvertisementActivity, woven: its click makes the join point and runs the body through
 * AdvertisementActivityClickInvoker5. The body does the action that AdvertisementActivity hands in.
 */
public class AdvertisementActivity$5 implements View.OnClickListener {

    private static final JoinPoint.StaticPart ajc$tjp_0 = new Factory("AdvertisementActivity.java", AdvertisementActivity$5.class)
            .makeSJP("method-execution", "1", "onClick", "com.torsavio.module.business.ui.activity.AdvertisementActivity$5", "android.view.View", "v", "", "void", 0);

    private final View.OnClickListener action;

    public AdvertisementActivity$5(View.OnClickListener action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try {
            // The arguments go to the invoker as this, view, join point, the same order the other
            // click listeners use.
            new AdvertisementActivityClickInvoker5(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648).proceed();
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }

    /**
     * Static body that takes the listener instance explicitly and passes only the view on to the
     * action; the join point is unused here.
     */
    static void onClickAroundBody(AdvertisementActivity$5 ajc$this, View v, JoinPoint joinPoint) {
        ajc$this.action.onClick(v);
    }
}
