package com.venus.library.baselibrary.base;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the app's base library application: it keeps the application context.
 */
public class BaseApplication extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }
}
