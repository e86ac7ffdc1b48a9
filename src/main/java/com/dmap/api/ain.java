/*
 * Static helper that passes a tag and a message to Android's info-level log.
 */
package com.dmap.api;

import android.util.Log;

/**
 * The navigation SDK's log.
 */
public final class ain {

    private ain() {
    }

    public static void h(String tag, String msg) {
        Log.i(tag, msg);
    }
}
