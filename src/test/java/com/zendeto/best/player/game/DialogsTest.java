/*
 * Checks the UnityRequest calls that reach the device: vibration, opening the privacy and terms
 * pages, and dialogs whose buttons answer Unity through dialogCallBack.
 */
package com.zendeto.best.player.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import com.zendeto.best.player.game.api.UnityRequest;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class DialogsTest extends GameScreenTest {

    /**
     * Posts a dialog request, runs it on the main thread and returns the newest dialog Robolectric
     * has seen.
     */
    private static AlertDialog shownDialog(String data) {
        UnityRequest.showDialog(data);
        runUi();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void vibrateTakesMilliseconds() {
        // The argument is read as milliseconds; text that is not a number throws
        // NumberFormatException back to the caller.
        UnityRequest.Vibrate("200");

        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        assertThrows(NumberFormatException.class, () -> UnityRequest.Vibrate("long"));
    }

    @Test
    public void privacyAndTermsPagesOpenOnUiThread() {
        UnityRequest.startP();
        // Nothing has started before runUi, so the pages are opened from a posted task.
        assertNull(shadowOf(activity).getNextStartedActivity());
        runUi();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        UnityRequest.startU();
        runUi();
        Intent terms = shadowOf(activity).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("http://share.agreements.example/agreement/com.zendeto.best.player.game/privacy.html", privacy.getDataString());
        assertEquals("http://share.agreements.example/agreement/com.zendeto.best.player.game/tos.html", terms.getDataString());
    }

    @Test
    public void dialogsAnswerUnityFromTheirButtons() {
        AlertDialog game = shownDialog("Player,1,Watch a video?");
        assertEquals("Watch a video?", shadowOf(game).getMessage().toString());
        game.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Type 2 gives a dialog with a Cancel button; type 3 gives one whose negative button stays
        // hidden.
        shownDialog("Player,2,Watch a video?").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AlertDialog plain = shownDialog("Player,3,Saved");
        assertEquals(View.GONE, plain.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        plain.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runUi();

        // The first data field, Player, is the object every answer goes to; OK answers true and
        // Cancel answers false.
        assertEquals(List.of("UnitySendMessage(Player, dialogCallBack, true)",
                "UnitySendMessage(Player, dialogCallBack, false)",
                "UnitySendMessage(Player, dialogCallBack, true)"), logs("UnityPlayer"));
    }
}
