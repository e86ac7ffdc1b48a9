/*
 * Wraps a click listener passed in at construction, so every click goes through AspectJ
 * around-advice before it reaches that listener. The static part is built once for the class,
 * while each click builds a new join point holding this listener and the clicked view. Any
 * Throwable from proceed() is rethrown inside a RuntimeException, because onClick cannot declare
 * checked exceptions.
 */
package com.torsavio.module.business.presenters;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A click listener of PresenterClickProxy, woven: its click makes the join point and runs the body through
 * PresenterClickInvoker. The body does the action that PresenterClickProxy hands in.
 */
public class PresenterClickProxy$13 implements View.OnClickListener {

    private static final JoinPoint.StaticPart ajc$tjp_0 = new Factory("PresenterClickProxy.java", PresenterClickProxy$13.class)
            .makeSJP("method-execution", "1", "onClick", "com.torsavio.module.business.presenters.PresenterClickProxy$13", "android.view.View", "v", "", "void", 0);

    private final View.OnClickListener action;

    public PresenterClickProxy$13(View.OnClickListener action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try {
            // The array holds, in order, this listener, the view and the join point; that order is
            // what the invoker is given.
            new PresenterClickInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648).proceed();
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }

    /**
     * Static, taking the listener as a parameter; it ignores the join point and only forwards the
     * view to the wrapped action.
     */
    static void onClickAroundBody(PresenterClickProxy$13 ajc$this, View v, JoinPoint joinPoint) {
        ajc$this.action.onClick(v);
    }
}
