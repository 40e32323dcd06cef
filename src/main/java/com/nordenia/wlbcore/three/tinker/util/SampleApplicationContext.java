/*
 * Static holder for an Application and a Context; nothing here assigns them, so both getters
 * return null until other code sets the public fields.
 */
package com.nordenia.wlbcore.three.tinker.util;

import android.app.Application;
import android.content.Context;

public class SampleApplicationContext {
    public static Application application;
    public static Context context;

    public static Application getInstance() {
        return application;
    }

    public static Context getContext() {
        return context;
    }
}
