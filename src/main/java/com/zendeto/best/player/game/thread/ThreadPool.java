package com.zendeto.best.player.game.thread;

import android.content.Context;
import android.os.Handler;

/**
 * Hands work to the main (UI) thread. startup must run, as the app's onCreate does, before
 * runOnUi.
 */
public class ThreadPool {
    private static Handler sUiHandler;

    public static void startup(Context context) {
        sUiHandler = new Handler(context.getMainLooper());
    }

    public static void runOnUi(Runnable runnable) {
        sUiHandler.post(runnable);
    }
}
