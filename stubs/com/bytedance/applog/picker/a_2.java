package com.bytedance.applog.picker;

import android.content.Context;
import android.util.Log;

import d.c.a.k;

/**
 * Stand-in for AppLog's event picker, a debugging aid that is not here. It only logs that it was
 * made, under this class's full name.
 */
public class a_2 {

    public a_2(Context context, k config) {
        Log.d(a_2.class.getName(), "picker for " + config);
    }
}
