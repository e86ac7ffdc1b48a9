/*
 * Wraps a BaseQuickAdapter item-click listener so each item click goes through AspectJ
 * around-advice before it reaches the action. The static part names three parameters, adapter,
 * view and position, so the int position has to be boxed with Conversions.intObject wherever it
 * goes into an Object array. Each click builds a new join point from those three values. A
 * Throwable from proceed() is wrapped in a RuntimeException, since onItemClick cannot declare
 * checked exceptions.
 */
package com.torsavio.module.business.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * An item click listener of MainActivity, woven: its click makes the join point and runs the body
 * through MainActivityClickInvoker. The body does the action that MainActivity hands in.
 */
public class MainActivity$3 implements BaseQuickAdapter.OnItemClickListener {

    private static final JoinPoint.StaticPart ajc$tjp_0 = new Factory("MainActivity.java", MainActivity$3.class)
            .makeSJP("method-execution", "1", "onItemClick", "com.torsavio.module.business.ui.activity.MainActivity$3",
                    "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void", 0);

    private final BaseQuickAdapter.OnItemClickListener action;

    public MainActivity$3(BaseQuickAdapter.OnItemClickListener action) {
        this.action = action;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position is boxed because join point arguments are Objects; Conversions.intValue, as
        // used in u2daa, turns such a value back into an int.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
        try {
            // Array order is this, adapter, view, boxed position, join point, matching the
            // parameter order of the around body plus the listener in front.
            new MainActivityClickInvoker(new Object[]{this, adapter, view, Conversions.intObject(position), joinPoint})
                    .linkClosureAndJoinPoint(69648).proceed();
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }

    /**
     * Static body: it takes the listener explicitly, receives position as a plain int again and
     * passes adapter, view and position to the action unchanged.
     */
    static void onItemClickAroundBody(MainActivity$3 ajc$this, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        ajc$this.action.onItemClick(adapter, view, position);
    }
}
