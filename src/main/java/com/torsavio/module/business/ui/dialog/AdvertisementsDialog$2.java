/*
 * Routes each click on the wrapped listener through AspectJ around-advice. The static part
 * describing onClick(View v) is shared by all instances, and each click makes a new join point
 * holding this listener and the view. A Throwable from proceed() leaves wrapped in a
 * RuntimeException, because onClick cannot declare checked exceptions.
 */
package com.torsavio.module.business.ui.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A click listener of AdvertisementsDialog, woven: its click makes the join point and runs the body through
 * AdvertisementsDialogClickInvoker2. The body does the action that AdvertisementsDialog hands in.
 */
public class AdvertisementsDialog$2 implements View.OnClickListener {

    private static final JoinPoint.StaticPart ajc$tjp_0 = new Factory("AdvertisementsDialog.java", AdvertisementsDialog$2.class)
            .makeSJP("method-execution", "1", "onClick", "com.torsavio.module.business.ui.dialog.AdvertisementsDialog$2", "android.view.View", "v", "", "void", 0);

    private final View.OnClickListener action;

    public AdvertisementsDialog$2(View.OnClickListener action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try {
            // The invoker gets an array of this listener, the view and the join point, in that
            // order.
            new AdvertisementsDialogClickInvoker2(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648).proceed();
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }

    /**
     * Static body: it receives the listener as a parameter and calls its action with the view,
     * without using the join point.
     */
    static void onClickAroundBody(AdvertisementsDialog$2 ajc$this, View v, JoinPoint joinPoint) {
        ajc$this.action.onClick(v);
    }
}
