package com.zendeto.best.player.game.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes single values in the app's one preferences file. Boolean and Long values keep
 * their type; anything else is stored as a String.
 */
public class SharedPreferencesUtil {
    public static final String FILE_NAME = "share_data";

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    /**
     * Answers the stored value, or defaultObject when the key is absent, read as the type of
     * defaultObject.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = preferences(context);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }
}
