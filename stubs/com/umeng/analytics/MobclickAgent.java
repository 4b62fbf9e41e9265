package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Umeng analytics, which can't be used here. It sends nothing: each event is logged
 * with its map under this class's name.
 */
public class MobclickAgent {
    private static final String TAG = MobclickAgent.class.getSimpleName();

    public static void onEvent(Context context, String event) {
        Log.d(TAG, "onEvent " + event);
    }

    public static void onEvent(Context context, String event, Map<String, String> map) {
        Log.d(TAG, "onEvent " + event + " " + map);
    }

    public static void onEventObject(Context context, String event, Map<String, Object> map) {
        Log.d(TAG, "onEventObject " + event + " " + map);
    }
}
