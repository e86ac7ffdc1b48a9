/*
 * Routes each click on the wrapped listener through AspectJ around-advice. The onClick(View v)
 * static part is made once per class, and a fresh join point with this listener and the view is
 * made per click. A Throwable from proceed() is wrapped in a RuntimeException, since onClick
 * cannot declare checked exceptions.
 */
package com.torsavio.module.business.ui.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A click listener of GrantPermissionDialog, woven: its click makes the join point and runs the body through
 * GrantPermissionDialogClickInvoker1. The body does the action that GrantPermissionDialog hands in.
 */
public class GrantPermissionDialog$1 implements View.OnClickListener {

    private static final JoinPoint.StaticPart ajc$tjp_0 = new Factory("GrantPermissionDialog.java", GrantPermissionDialog$1.class)
            .makeSJP("method-execution", "1", "onClick", "com.torsavio.module.business.ui.dialog.GrantPermissionDialog$1", "android.view.View", "v", "", "void", 0);

    private final View.OnClickListener action;

    public GrantPermissionDialog$1(View.OnClickListener action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try {
            // Arguments reach the invoker as this listener, the view and the join point, in that
            // order.
            new GrantPermissionDialogClickInvoker1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648).proceed();
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }

    /**
     * Static body that takes the listener explicitly and forwards the view to its action; the join
     * point goes unused.
     */
    static void onClickAroundBody(GrantPermissionDialog$1 ajc$this, View v, JoinPoint joinPoint) {
        ajc$this.action.onClick(v);
    }
}
