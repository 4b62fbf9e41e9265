/*
 * Drives the ad calls the way the Unity side makes them, through UnityRequest's static methods,
 * and reads the results back. Interstitials, reward ads and full-screen videos are marked waiting
 * after a fill, then played and unmarked by a show. The express and banner views are expected to
 * enter the game screen's containers. Fills and shows are posted to the main thread, so each test
 * calls runUi before it checks anything; CoinAD loads at once and answers shown, reward and closed
 * in turn.
 */
package com.zendeto.best.player.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.nx.sdk.coinad.CoinAD;
import com.zendeto.best.player.game.api.UnityRequest;
import com.zendeto.best.player.game.manager.SharedPreferencesUtil;

import java.util.List;

import org.junit.Test;

public class AdsTest extends GameScreenTest {

    @Test
    public void interstitialIsCachedByFillAndUsedByShow() {
        assertEquals("false", UnityRequest.isNXInterstitialCached("x"));
        UnityRequest.fillNXInterstitialAD("x");
        // runUi runs the posted fill; its load answers loaded at once, which marks the
        // interstitial waiting.
        runUi();
        assertEquals("true", UnityRequest.isNXInterstitialCached("x"));

        UnityRequest.showNXInterstitialAD("x");
        runUi();

        // The show took the mark away, so a second show would play nothing until the next fill.
        assertEquals("false", UnityRequest.isNXInterstitialCached("x"));
        assertTrue(logs("CoinAD").contains("show interstitial"));
    }

    @Test
    public void rewardAdAnswersUnityForEachOutcome() {
        UnityRequest.fillNXRewardAD("x");
        runUi();
        assertEquals("true", UnityRequest.isRewardCached("x"));
        // Player names the Unity object that gets RewardCallBack, and a verified reward answers
        // suss.
        UnityRequest.showNXRewardAD("Player");
        runUi();
        assertEquals("false", UnityRequest.isRewardCached("x"));
        // Nothing is waiting now, so the show plays nothing and the listener gets NOT_LOADED,
        // which Unity sees as no ad.
        UnityRequest.showNXRewardAD("Player");
        runUi();
        CoinAD.getInstance().setRewardVerified(false);
        // The fill and the show are posted one after the other and run in that order by one runUi,
        // so the show finds the new mark and reports the unverified reward as false.
        UnityRequest.fillNXRewardAD("x");
        UnityRequest.showNXRewardAD("Player");
        runUi();

        assertEquals(List.of("UnitySendMessage(Player, RewardCallBack, suss)",
                "UnitySendMessage(Player, RewardCallBack, no ad)",
                "UnitySendMessage(Player, RewardCallBack, false)"), logs("UnityPlayer"));
    }

    @Test
    public void fullScreenVideoIsCachedByFillAndUsedByShow() {
        assertEquals("false", UnityRequest.isFullScreenCache("x"));
        UnityRequest.fillFullScreenVideo("x");
        runUi();
        assertEquals("true", UnityRequest.isFullScreenCache("x"));

        UnityRequest.showFullScreenVideo("x");
        runUi();

        assertEquals("false", UnityRequest.isFullScreenCache("x"));
        assertTrue(logs("CoinAD").contains("show full_screen_video"));
    }

    @Test
    public void expressAdFillsAndLeavesItsContainer() {
        ViewGroup express = activity.findViewById(R.id.express_layout);

        // No runUi is needed here, so the express view is added to its container at once.
        UnityRequest.showExpressAD("x");
        assertEquals("Ad", ((TextView) express.getChildAt(0)).getText().toString());

        UnityRequest.destoryExpressAD("x");
        assertEquals(0, express.getChildCount());
    }

    @Test
    public void wakeupReloadsBannerAtMostOnceInThreeMinutes() {
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        UnityRequest.wakeup();
        runUi();
        assertEquals(1, banner.getChildCount());
        long stamp = (Long) SharedPreferencesUtil.getParam(activity, "wakeupTime", 0L);
        assertTrue(stamp > 0);

        banner.removeAllViews();
        runUi();
        UnityRequest.wakeup();
        runUi();
        assertEquals(0, banner.getChildCount());

        // Moving the stamp back four minutes puts it outside the window the test name gives, so
        // the next wakeup adds a banner again.
        SharedPreferencesUtil.setParam(activity, "wakeupTime", stamp - 4 * 60 * 1000L);
        UnityRequest.wakeup();
        runUi();
        assertEquals(1, banner.getChildCount());
    }
}
