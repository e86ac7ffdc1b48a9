/*
 * Unpacks an AdvertisementActivity$7 instance, the clicked View and an AspectJ JoinPoint from
 * elements 0 to 2 of an Object array. It passes them to the static onClickAroundBody and returns
 * null.
 */
package com.torsavio.module.business.ui.activity;

import android.view.View;

import com.dmap.api.u1ee9;

import org.aspectj.lang.JoinPoint;

public class AdvertisementActivityClickInvoker7 extends u1ee9 {

    public AdvertisementActivityClickInvoker7(Object[] objects) {
        super(objects);
    }

    @Override
    public Object Ԃ(Object[] objects) {
        Object[] state = Ԃ;
        // Any mismatch in element type or order fails here with ClassCastException or
        // ArrayIndexOutOfBoundsException.
        AdvertisementActivity$7.onClickAroundBody((AdvertisementActivity$7) state[0], (View) state[1], (JoinPoint) state[2]);return null;
    }
}
