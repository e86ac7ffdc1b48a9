/*
 * Unpacks a GrantPermissionDialog$1 instance, the clicked View and an AspectJ JoinPoint from
 * elements 0 to 2 of an Object array. It passes them to the static onClickAroundBody and returns
 * null.
 */
package com.torsavio.module.business.ui.dialog;

import android.view.View;

import com.dmap.api.u1ee9;

import org.aspectj.lang.JoinPoint;

public class GrantPermissionDialogClickInvoker1 extends u1ee9 {

    public GrantPermissionDialogClickInvoker1(Object[] objects) {
        super(objects);
    }

    @Override
    public Object Ԃ(Object[] objects) {
        Object[] state = Ԃ;
        // Any mismatch in element type or order fails here with ClassCastException or
        // ArrayIndexOutOfBoundsException.
        GrantPermissionDialog$1.onClickAroundBody((GrantPermissionDialog$1) state[0], (View) state[1], (JoinPoint) state[2]);return null;
    }
}
