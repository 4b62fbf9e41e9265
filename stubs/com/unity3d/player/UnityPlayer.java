package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine's receiver of messages from Android, which is not here. It logs
 * each message under this class's name.
 */
public class UnityPlayer {

    public static void UnitySendMessage(String object, String method, String message) {
        Log.d(UnityPlayer.class.getSimpleName(), "UnitySendMessage(" + object + ", " + method + ", " + message + ")");
    }
}
