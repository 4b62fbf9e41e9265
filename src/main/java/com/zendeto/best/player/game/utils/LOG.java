package com.zendeto.best.player.game.utils;

import android.util.Log;

import com.zendeto.best.player.game.config.Config;

/**
 * Debug logging that is written only while Config.DEBUG is on.
 */
public class LOG {

    public static void D(String tag, String msg) {
        if (Config.DEBUG) {
            Log.d(tag, msg);
        }
    }
}
