/*
 * Sends each click on the wrapped listener through AspectJ around-advice. The static part
 * describes an onClick(View v) method execution once for the class, while every click makes its
 * own join point. A Throwable from proceed() is rethrown as a RuntimeException, since onClick
 * cannot declare checked exceptions.
 */
package com.torsavio.module.business.ui.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A click listener of MessageListAdapter, woven: its click makes the join point and runs the body through
 * MessageListAdapterClickInvoker. The body does the action that MessageListAdapter hands in.
 */
public class MessageListAdapter$2 implements View.OnClickListener {

    private static final JoinPoint.StaticPart ajc$tjp_0 = new Factory("MessageListAdapter.java", MessageListAdapter$2.class)
            .makeSJP("method-execution", "1", "onClick", "com.torsavio.module.business.ui.adapter.MessageListAdapter$2", "android.view.View", "v", "", "void", 0);

    private final View.OnClickListener action;

    public MessageListAdapter$2(View.OnClickListener action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try {
            // Hands the invoker this listener, the view and the join point, in that order.
            new MessageListAdapterClickInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648).proceed();
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }

    /**
     * Static body: with the listener passed in explicitly, it forwards only the view to the action
     * and ignores the join point.
     */
    static void onClickAroundBody(MessageListAdapter$2 ajc$this, View v, JoinPoint joinPoint) {
        ajc$this.action.onClick(v);
    }
}
