package com.zendeto.best.player.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Robolectric has started the app from its manifest before each test; this opens the game screen,
 * which binds UnityRequest, as the Unity side finds it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameScreenTest {
    protected Activity activity;

    @Before
    public void openGameScreen() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** What a stand-in has logged under its tag, oldest first. */
    protected static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** Runs what was posted to the main thread. */
    protected static void runUi() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
