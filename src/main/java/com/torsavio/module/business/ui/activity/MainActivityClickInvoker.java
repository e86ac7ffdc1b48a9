/*
 * Unpacks five elements of an Object array, namely a MainActivity$3 instance, a BaseQuickAdapter,
 * the clicked View, element 3 passed through u2daa.㮡, and an AspectJ JoinPoint. It hands them to
 * the static onItemClickAroundBody and returns null.
 */
package com.torsavio.module.business.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmap.api.u1ee9;
import com.dmap.api.u2daa;

import org.aspectj.lang.JoinPoint;

public class MainActivityClickInvoker extends u1ee9 {

    public MainActivityClickInvoker(Object[] objects) {
        super(objects);
    }

    @Override
    public Object Ԃ(Object[] objects) {
        Object[] state = Ԃ;
        // The element order is fixed: a shorter array throws ArrayIndexOutOfBoundsException, and a
        // mismatched type throws ClassCastException.
        MainActivity$3.onItemClickAroundBody((MainActivity$3) state[0], (BaseQuickAdapter) state[1], (View) state[2], u2daa.㮡(state[3]), (JoinPoint) state[4]);return null;
    }
}
