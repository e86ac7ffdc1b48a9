/*
 * Unpacks a MessageListAdapter$2 instance, the clicked View and an AspectJ JoinPoint from elements
 * 0 to 2 of an Object array, passes them to the static onClickAroundBody and returns null.
 */
package com.torsavio.module.business.ui.adapter;

import android.view.View;

import com.dmap.api.u1ee9;

import org.aspectj.lang.JoinPoint;

public class MessageListAdapterClickInvoker extends u1ee9 {

    public MessageListAdapterClickInvoker(Object[] objects) {
        super(objects);
    }

    @Override
    public Object Ԃ(Object[] objects) {
        Object[] state = Ԃ;
        // The casts rely on that exact order; a wrong element type throws ClassCastException.
        MessageListAdapter$2.onClickAroundBody((MessageListAdapter$2) state[0], (View) state[1], (JoinPoint) state[2]);return null;
    }
}
