package com.zendeto.best.player.game.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one manager over the app's preferences file, the file that SharedPreferencesUtil uses.
 */
public class PreferencesManager {
    private static PreferencesManager sInstance;
    private final SharedPreferences mPref;

    private PreferencesManager(Context context) {
        mPref = SharedPreferencesUtil.preferences(context);
    }

    public static synchronized void initializeInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreferencesManager(context);
        }
    }
}
