/*
 * Routes each click on the wrapped listener through AspectJ around-advice. Its static part for
 * onClick(View v) is built once, and per click a new join point carries this listener and the
 * view. A Throwable from proceed() is rethrown inside a RuntimeException, since onClick cannot
 * declare checked exceptions.
 */
package com.torsavio.module.business.ui.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A click listener of GrantPermissionDialog, woven: its click makes the join point and runs the body through
 * GrantPermissionDialogClickInvoker3. The body does the action that GrantPermissionDialog hands in.
 */
public class GrantPermissionDialog$3 implements View.OnClickListener {

    private static final JoinPoint.StaticPart ajc$tjp_0 = new Factory("GrantPermissionDialog.java", GrantPermissionDialog$3.class)
            .makeSJP("method-execution", "1", "onClick", "com.torsavio.module.business.ui.dialog.GrantPermissionDialog$3", "android.view.View", "v", "", "void", 0);

    private final View.OnClickListener action;

    public GrantPermissionDialog$3(View.OnClickListener action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try {
            // The invoker is given this listener, the view and the join point, in that order.
            new GrantPermissionDialogClickInvoker3(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648).proceed();
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }

    /**
     * Static body: it receives the listener explicitly and calls the action with the view, leaving
     * the join point unused.
     */
    static void onClickAroundBody(GrantPermissionDialog$3 ajc$this, View v, JoinPoint joinPoint) {
        ajc$this.action.onClick(v);
    }
}
