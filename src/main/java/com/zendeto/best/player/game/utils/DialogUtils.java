package com.zendeto.best.player.game.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.zendeto.best.player.game.api.UnityRequest;

/**
 * Dialogs asked for by the Unity side. The data is "object,type,message": object names the Unity
 * GameObject that gets the answer through UnityRequest.dialogCallBack, and the text after the
 * second field is the message (none when there is none).
 */
public class DialogUtils {
    private static DialogUtils sInstance;

    public static synchronized DialogUtils getInstance() {
        if (sInstance == null) {
            sInstance = new DialogUtils();
        }
        return sInstance;
    }

    /** One OK button, which answers "true". */
    public void showDialog(Activity activity, String data) {
        builder(activity, data).show();
    }

    /** OK answers "true", Cancel answers "false". */
    public void showGameDialog(Activity activity, String data) {
        String object = data.split(",")[0];
        builder(activity, data)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> UnityRequest.dialogCallBack(object, "false"))
                .show();
    }

    private AlertDialog.Builder builder(Activity activity, String data) {
        String[] infos = data.split(",", 3);
        return new AlertDialog.Builder(activity)
                .setMessage(infos.length > 2 ? infos[2] : null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> UnityRequest.dialogCallBack(infos[0], "true"));
    }
}
