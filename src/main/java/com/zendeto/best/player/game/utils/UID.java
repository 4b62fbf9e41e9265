package com.zendeto.best.player.game.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zendeto.best.player.game.manager.SharedPreferencesUtil;

import java.util.UUID;

/**
 * This install's id: a random UUID made on the first call and kept in the app's preferences, so
 * every later call answers the same one.
 */
public class UID {
    private static final String KEY_UID = "uid";

    public static synchronized String getUID(Context context) {
        String uid = (String) SharedPreferencesUtil.getParam(context, KEY_UID, "");
        if (TextUtils.isEmpty(uid)) {
            uid = UUID.randomUUID().toString();
            SharedPreferencesUtil.setParam(context, KEY_UID, uid);
        }
        return uid;
    }
}
