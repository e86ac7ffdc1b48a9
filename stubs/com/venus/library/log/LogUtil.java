package com.venus.library.log;

import android.util.Log;

/**
 * Stand-in for the app's log library: writes to android.util.Log.
 */
public final class LogUtil {

    private static final String TAG = "LogUtil";

    private LogUtil() {
    }

    public static void i(String tag, Object... msgs) {
        StringBuilder sb = new StringBuilder();
        for (Object msg : msgs) {
            sb.append(msg);
        }
        Log.i(tag, sb.toString());
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
