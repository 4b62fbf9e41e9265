package com.zendeto.best.player.game;

import com.zendeto.best.player.game.api.UnityRequest;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the Unity side: with the app started from its manifest and the game screen open, it calls
 * UnityRequest's static methods by name, as Unity does, for each call in the system property
 * unity.calls ("Method arg;Method arg ..."; the last argument takes the rest of the call), and
 * prints each call, what it returned and the log. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

    @Test
    public void play() {
        ShadowLog.getLogs().forEach(item -> System.out.println("VDIWEA".charAt(item.type - 2) + "/" + item.tag + ": " + item.msg));
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(MainActivity.class).setup();
        for (String call : System.getProperty("unity.calls", "").split(";")) {
            if (!call.isBlank()) {
                play(call.trim());
            }
        }
    }

    private static void play(String call) {
        String[] parts = call.split(" ", 2);
        Method method = Arrays.stream(UnityRequest.class.getMethods())
                .filter(m -> m.getName().equals(parts[0])).findFirst().orElse(null);
        if (method == null) {
            System.out.println("> " + call + " -> no such method");
            return;
        }
        int count = method.getParameterCount();
        Object[] args = count == 0 || parts.length < 2 ? new Object[0] : parts[1].split(" ", count);
        try {
            Object result = method.invoke(null, args);
            GameScreenTest.runUi();
            System.out.println("> " + call + " -> " + (method.getReturnType() == void.class ? "done" : result));
        } catch (InvocationTargetException e) {
            System.out.println("> " + call + " -> threw " + e.getCause());
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            System.out.println("> " + call + " -> " + e);
        }
    }
}
