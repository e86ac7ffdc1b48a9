/*
 * Forwards a click to the static PresenterClickProxy$13.onClickAroundBody by unpacking the proxy
 * instance, the clicked View and an AspectJ JoinPoint from elements 0 to 2 of an Object array,
 * then returns null.
 */
package com.torsavio.module.business.presenters;

import android.view.View;

import com.dmap.api.u1ee9;

import org.aspectj.lang.JoinPoint;

public class PresenterClickInvoker extends u1ee9 {

    public PresenterClickInvoker(Object[] objects) {
        super(objects);
    }

    @Override
    public Object Ԃ(Object[] objects) {
        Object[] state = Ԃ;
        // The casts depend on that element order: a wrong type throws ClassCastException, and a
        // shorter array throws ArrayIndexOutOfBoundsException.
        PresenterClickProxy$13.onClickAroundBody((PresenterClickProxy$13) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
