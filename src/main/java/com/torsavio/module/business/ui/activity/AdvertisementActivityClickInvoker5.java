/*
 * Unpacks an AdvertisementActivity$5 instance, the clicked View and an AspectJ JoinPoint from
 * elements 0 to 2 of an Object array. It passes them to the static onClickAroundBody and returns
 * null.
 */
package com.torsavio.module.business.ui.activity;

import android.view.View;

import com.dmap.api.u1ee9;

import org.aspectj.lang.JoinPoint;

public class AdvertisementActivityClickInvoker5 extends u1ee9 {

    public AdvertisementActivityClickInvoker5(Object[] objects) {
        super(objects);
    }

    @Override
    public Object Ԃ(Object[] objects) {
        Object[] state = Ԃ;
        // Any mismatch in element type or order fails here with ClassCastException or
        // ArrayIndexOutOfBoundsException.
        AdvertisementActivity$5.onClickAroundBody((AdvertisementActivity$5) state[0], (View) state[1], (JoinPoint) state[2]);return null;
    }
}
