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
        show(activity, data, false);
    }

    /** OK answers "true", Cancel answers "false". */
    public void showGameDialog(Activity activity, String data) {
        show(activity, data, true);
    }

    private void show(Activity activity, String data, boolean withCancel) {
        String[] infos = data.split(",", 3);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(infos.length > 2 ? infos[2] : null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> UnityRequest.dialogCallBack(infos[0], "true"));
        if (withCancel) {
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> UnityRequest.dialogCallBack(infos[0], "false"));
        }
        builder.show();
    }
}
