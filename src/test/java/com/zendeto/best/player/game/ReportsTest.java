/*
 * Checks UnityRequest's reporting calls: which events reach AppLog (logged under a_2) and Umeng
 * (logged under MobclickAgent), and with which fields. Calls with too few fields are expected to
 * send nothing. The file also covers the preference-backed string store and the messages sent to
 * Unity. It ends with the report calls gated by CoinAD's report settings, which answer false and 0
 * until a test sets them.
 */
package com.zendeto.best.player.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.nx.sdk.coinad.CoinAD;
import com.zendeto.best.player.game.api.UnityRequest;
import com.zendeto.best.player.game.manager.SharedPreferencesUtil;
import com.zendeto.best.player.game.utils.UID;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class ReportsTest extends GameScreenTest {
    /**
     * A key that is passed through as it is; the test checks only that the same text is sent.
     */
    private static final String LEVEL_1_KEY = "b7518685a90375fe41c7851670dff33d98d0f30b278eaeec";

    /**
     * Keeps only the event lines, since a_2 also logs other entries, such as the header at start.
     */
    private static List<String> events() {
        return logs("a_2").stream().filter(msg -> msg.startsWith("event ")).toList();
    }

    /**
     * Checks the event name at the start of the message, then looks for each key=value pair
     * anywhere in it, so the pairs may come in any order.
     */
    private static void assertSent(String msg, String event, String... pairs) {
        assertTrue(msg, msg.startsWith("onEventObject " + event + " {"));
        for (String pair : pairs) {
            assertTrue(msg + " lacks " + pair, msg.contains(pair));
        }
    }

    @Test
    public void exitReportSendsAndResetsSessionCounters() {
        UnityRequest.setPerActiveAdView();
        UnityRequest.setPerActiveAdView();
        UnityRequest.setPerActiveStage();

        // Two ad views and one stage were counted, so the sent times are 2 and 1, and both
        // counters are then set back to 0.
        UnityRequest.ExitReport();

        assertEquals(List.of("event Per_active_adview {\"time\":2}", "event Per_active_stage {\"time\":1}"), events());
        assertEquals(0, UnityRequest.Per_active_adview);
        assertEquals(0, UnityRequest.Per_active_stage);
    }

    @Test
    public void reportSendsKeyValueEventOnlyWithThreeFields() {
        // Three fields send an AppLog event named by the first, with the second as key and the
        // third as value; fewer fields go to Umeng as one event named by the whole string.
        UnityRequest.Report("stage,result,win");
        UnityRequest.Report("levelstart");
        UnityRequest.Report("stage,result");

        assertEquals(List.of("event stage {\"result\":\"win\"}"), events());
        assertEquals(List.of("onEvent levelstart", "onEvent stage,result"), logs("MobclickAgent"));
    }

    @Test
    public void gameEventsCarryTheirFieldsAndNeedEnoughOfThem() {
        // The amount 02 is read as the number 2 and coins as a double, so 150 is sent as 150.0.
        UnityRequest.ReportBuy("sword,02,150,3,12");
        UnityRequest.ReportUse("potion,1,2.5,4,13");
        UnityRequest.ReportLevel("3,win,60,12");
        UnityRequest.ReportBonus("daily,50,3,12");
        // Each of these lacks at least one field, so none of them is sent and only four events
        // reach Umeng.
        UnityRequest.ReportBuy("sword,2,150,3");
        UnityRequest.ReportUse("potion");
        UnityRequest.ReportLevel("3,win,60");
        UnityRequest.ReportBonus("daily,50,3");

        List<String> sent = logs("MobclickAgent");
        assertEquals(4, sent.size());
        assertSent(sent.get(0), "um_plus_game_buy", "game_item=sword", "game_amount=2", "game_coin=150.0",
                "game_level=3", "game_user_level=12");
        assertSent(sent.get(1), "um_plus_game_use", "game_item=potion", "game_amount=1", "game_coin=2.5",
                "game_level=4", "game_user_level=13");
        assertSent(sent.get(2), "um_plus_game_level", "game_level=3", "game_status=win", "game_duration=60",
                "game_user_level=12");
        assertSent(sent.get(3), "um_plus_game_bonus", "game_bonus_source=daily", "game_coin=50.0",
                "game_level=3", "game_user_level=12");
    }

    @Test
    public void spStoresAndReadsBackStrings() {
        // getSP takes key,default and answers the default while nothing is stored for the key.
        assertEquals("0", UnityRequest.getSP("coins,0"));
        UnityRequest.setSP("coins,100");
        assertEquals("100", UnityRequest.getSP("coins,0"));

        // setSP with no value field stores nothing; getSP then answers its default, or the text
        // null when no default is given.
        UnityRequest.setSP("gems");
        assertEquals("null", UnityRequest.getSP("gems"));
        assertEquals("none", UnityRequest.getSP("gems,none"));
    }

    @Test
    public void messagesReachUnity() {
        UnityRequest.RewardCallBack("Player", "suss");
        UnityRequest.dialogCallBack("Player", "true");
        // Pause, resume and back messages all go to StarGameMainView, under the method names
        // expected below.
        UnityRequest.unityOnPause();
        UnityRequest.unityOnResume();
        UnityRequest.UnityBackPressed("back");

        assertEquals(List.of("UnitySendMessage(Player, RewardCallBack, suss)",
                "UnitySendMessage(Player, dialogCallBack, true)",
                "UnitySendMessage(StarGameMainView, onPause, onPause)",
                "UnitySendMessage(StarGameMainView, onResume, onResume)",
                "UnitySendMessage(StarGameMainView, onBackPressed, back)"), logs("UnityPlayer"));
    }

    @Test
    public void openGameSendsEventAtOnceAndBroadcastOnUiThread() {
        Application app = RuntimeEnvironment.getApplication();

        // The event is sent at once, but the openGame broadcast is posted, so it appears only
        // after runUi.
        UnityRequest.openGame();

        assertEquals(List.of("event open_game {\"openGame\":\"the game is start\"}"), events());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        runUi();
        assertEquals("openGame", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void reportXHHandsDataToXH() {
        UnityRequest.reportXH("level_5");

        // The second m log entry, after the one from init, carries the data and this install's id.
        assertEquals("report level_5 uid:" + UID.getUID(activity), logs("m").get(1));
    }

    @Test
    public void reportActivateStoresFlagOnlyWhenReportRateIsOn() {
        // With report rate off, as it is by default, no reportActivate flag is stored.
        UnityRequest.reportActivate();
        assertFalse((Boolean) SharedPreferencesUtil.getParam(activity, "reportActivate", false));

        CoinAD.getInstance().setReportRate(true);
        UnityRequest.reportActivate();
        assertTrue((Boolean) SharedPreferencesUtil.getParam(activity, "reportActivate", false));
    }

    @Test
    public void reportToDRSendsKeyAndReportPOnlyForItsLevel() {
        // An empty key sends nothing to Umeng.
        UnityRequest.reportToDR("");
        assertTrue(logs("MobclickAgent").isEmpty());

        // At report level 2 the key is sent as a Umeng event with empty params, and no reportP
        // event follows.
        CoinAD.getInstance().setReportLevel(2);
        UnityRequest.reportToDR(LEVEL_1_KEY);
        assertEquals(List.of("onEvent " + LEVEL_1_KEY + " {}"), logs("MobclickAgent"));

        ShadowLog.clear();
        // At level 1 a second event follows, carrying the install id as both userid and orderid,
        // with item reportP.
        CoinAD.getInstance().setReportLevel(1);
        UnityRequest.reportToDR(LEVEL_1_KEY);
        List<String> sent = logs("MobclickAgent");
        assertEquals(2, sent.size());
        String uid = UID.getUID(activity);
        assertTrue(sent.get(1), sent.get(1).contains("userid=" + uid) && sent.get(1).contains("orderid=" + uid)
                && sent.get(1).contains("item=reportP"));
    }

    @Test
    public void plainAnswers() {
        // Money and uid answer 0 and Debug answers false; setMoneyChangedListener adds no log
        // entry.
        assertEquals("0", UnityRequest.getMoney());
        assertEquals("0", UnityRequest.getUid());
        assertEquals("false", UnityRequest.Debug());
        int logged = ShadowLog.getLogs().size();
        UnityRequest.setMoneyChangedListener("Player");
        assertEquals(logged, ShadowLog.getLogs().size());
    }
}
