package com.zendeto.best.player.game.manager;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import d.c.a.a_2;

import java.util.Map;

import org.json.JSONObject;

/**
 * Sends analytics events: send to Umeng, sendNormal to AppLog.
 */
public class Report {

    public static void send(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    public static void send(Context context, String event, Map<String, Object> map) {
        MobclickAgent.onEventObject(context, event, map);
    }

    /** The map becomes the event's JSON params. */
    public static void sendNormal(Context context, String event, Map<String, Object> map) {
        a_2.s(event, new JSONObject(map));
    }
}
