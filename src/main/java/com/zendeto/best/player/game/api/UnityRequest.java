/*
 * Static bridge whose methods take and return strings and forward work elsewhere. Ad requests go
 * to AdManager, and analytics events go to Report, MobclickAgent, d.c.a.a_2 and m.a(). Preference
 * reads and writes go to SharedPreferencesUtil, and messages go back to Unity through
 * UnityPlayer.UnitySendMessage. init must run first, because nearly every method reads mActivity
 * and throws NullPointerException while it is unset. Several arguments travel as one
 * comma-separated string. UI and ad work is posted with ThreadPool.runOnUi or
 * Activity.runOnUiThread, so those methods return before that work runs.
 */
package com.zendeto.best.player.game.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.zendeto.best.player.game.AppApplication;
import com.zendeto.best.player.game.R;
import com.zendeto.best.player.game.config.Config;
import com.zendeto.best.player.game.listener.ADListener;
import com.zendeto.best.player.game.manager.AdManager;
import com.zendeto.best.player.game.manager.Report;
import com.zendeto.best.player.game.manager.SharedPreferencesUtil;
import com.zendeto.best.player.game.thread.ThreadPool;
import com.zendeto.best.player.game.utils.DexTools;
import com.zendeto.best.player.game.utils.DialogUtils;
import com.zendeto.best.player.game.utils.LOG;
import com.zendeto.best.player.game.utils.UID;
import com.nx.sdk.coinad.CoinAD;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;

import d.c.a.a_2;
import d.d.b.a.m;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityRequest {

    private static final String TAG = UnityRequest.class.getSimpleName();
    private static String TYPE;
    private static Activity mActivity;
    public static int show;
    public static int fillToShow;
    public static int fill;
    public static int hasDialog;
    /**
     * Counts bumped by setPerActiveStage and setPerActiveAdView, then sent and zeroed by
     * ExitReport.
     */
    public static int Per_active_stage;
    public static int Per_active_adview;
    private static long exitTime;
    private static boolean hasCompleted;

    /**
     * Sends each counter as {time=count} under its own event name, then resets both. Each report
     * therefore covers only the counts since the previous ExitReport.
     */
    public static void ExitReport() {
        LOG.D(TAG, "ExitReport");
        Map<String, Object> adView = new HashMap<String, Object>();
        Map<String, Object> stage = new HashMap<String, Object>();
        adView.put("time", Per_active_adview);
        stage.put("time", Per_active_stage);
        Report.sendNormal(mActivity, "Per_active_adview", adView);
        Report.sendNormal(mActivity, "Per_active_stage", stage);
        Per_active_stage = 0;
        Per_active_adview = 0;
    }

    /**
     * Returns the text "0" whatever the game state.
     */
    public static String getMoney() {
        return String.valueOf(0);
    }

    /**
     * type is a decimal millisecond count that is parsed twice. Non-numeric text throws
     * NumberFormatException in the log line, before any vibration starts.
     */
    public static void Vibrate(String type) {
        LOG.D(TAG, "Vibrate:" + Integer.parseInt(type));
        ((Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(Integer.parseInt(type));
    }

    public static void init(Activity activity) {
        mActivity = activity;
    }

    /**
     * Reached from reportActivate after the flag is stored; it only fetches the CoinAD instance.
     */
    private static void initUM() {
        LOG.D(TAG, "initUM");
        CoinAD.getInstance();
    }

    /**
     * Runs on the UI thread. AdManager.destroyExpressAD gets the express_layout view first, and
     * the same view is cleared afterwards. type only appears in the log.
     */
    public static void destoryExpressAD(String type) {
        LOG.D(TAG, "destoryExpressAD type----" + type);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().destroyExpressAD(mActivity, mActivity.findViewById(R.id.express_layout));
                ((ViewGroup) mActivity.findViewById(R.id.express_layout)).removeAllViews();
            }
        });
    }

    public static void setPerActiveAdView() {
        LOG.D(TAG, "setPerActiveAdView");
        Per_active_adview++;
    }

    public static void setPerActiveStage() {
        LOG.D(TAG, "setPerActiveStage");
        Per_active_stage++;
    }

    /**
     * type is passed through unchanged. The call returns as soon as the fill is posted, before
     * AdManager runs it. The same applies to the other fill and show methods below.
     */
    public static void fillNXInterstitialAD(String type) {
        LOG.D(TAG, "fillNXInterstitialAD:type-" + type);
        ThreadPool.runOnUi(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().fillNXInterstitial(mActivity, type);
            }
        });
    }

    public static void showNXInterstitialAD(String type) {
        LOG.D(TAG, "showNXInterstitialAD:type-" + type);
        ThreadPool.runOnUi(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().showNXInterstitialAD(mActivity, type);
            }
        });
    }

    public static void fillNXRewardAD(String type) {
        LOG.D(TAG, "fillNXRewardAD:type-" + type);
        ThreadPool.runOnUi(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().fillNXRewardAD(mActivity, type);
            }
        });
    }

    public static void fillFullScreenVideo(String type) {
        LOG.D(TAG, "fillFullScreenVideo:type-" + type);
        ThreadPool.runOnUi(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().fillFullScreenVideo(mActivity, type);
            }
        });
    }

    /**
     * Answers "true" or "false" from AdManager.isFullScreenCache; type is only logged.
     */
    public static String isFullScreenCache(String type) {
        LOG.D(TAG, "isFullScreenCache:type-" + type + "==================" + AdManager.getInstance().isFullScreenCache());
        return String.valueOf(AdManager.getInstance().isFullScreenCache());
    }

    /**
     * Shows the express ad into the express_layout view found on mActivity; type is only logged.
     */
    public static void showExpressAD(String type) {
        LOG.D(TAG, "showExpressAD type----" + type);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().showNXExpressAD(mActivity, mActivity.findViewById(R.id.express_layout));
            }
        });
    }

    public static void showFullScreenVideo(String type) {
        LOG.D(TAG, "showFullScreenVideo:type-" + type);
        ThreadPool.runOnUi(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().showFullScreenVideo(mActivity, type);
            }
        });
    }

    /**
     * Answers "true" or "false" from AdManager.isRewardADCached.
     */
    public static String isRewardCached(String type) {
        LOG.D(TAG, "isRewardCached:type-" + type + "==================" + AdManager.getInstance().isRewardADCached());
        return String.valueOf(AdManager.getInstance().isRewardADCached());
    }

    /**
     * The returned value comes from AdManager.isNXInterstitialAD, as "true" or "false".
     */
    public static String isNXInterstitialCached(String type) {
        LOG.D(TAG, "isNXInterstitialCached:type-" + type + "==================" + AdManager.getInstance().isFullScreenCache());
        return String.valueOf(AdManager.getInstance().isNXInterstitialAD());
    }

    /**
     * The outcome reaches Unity only through RewardCallBack, addressed to the object named by
     * type. It sends "suss" for a verified reward, "false" for an unverified one and "no ad" when
     * showing fails. Show, close and click events send nothing.
     */
    public static void showNXRewardAD(String type) {
        LOG.D(TAG, "showNXRewardAD:type-" + type);
        ThreadPool.runOnUi(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().showNXRewardAD(mActivity, type, new ADListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onReward(boolean rewardVerify) {
                        if (rewardVerify) {
                            RewardCallBack(type, "suss");
                        } else {
                            RewardCallBack(type, "false");
                        }
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onAdClick() {

                    }

                    @Override
                    public void onShowFailed(int code) {
                        RewardCallBack(type, "no ad");
                    }
                });
            }
        });
    }

    /**
     * startP and startU each open one fixed page through startURL.
     */
    public static void startP() {
        LOG.D(TAG, "startP");
        startURL("http://share.agreements.example/agreement/com.zendeto.best.player.game/privacy.html");
    }

    public static void startU() {
        LOG.D(TAG, "startU");
        startURL("http://share.agreements.example/agreement/com.zendeto.best.player.game/tos.html");
    }

    /**
     * Opens url with an ACTION_VIEW intent started from mActivity on the UI thread.
     */
    private static void startURL(final String url) {
        ThreadPool.runOnUi(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                mActivity.startActivity(intent);
            }
        });
    }

    /**
     * type names the receiving Unity object; the method called on it is RewardCallBack, with
     * status as its argument.
     */
    public static void RewardCallBack(String type, String status) {
        LOG.D(TAG, "RewardCallBack----------type:" + type + ",status:" + status);
        UnityPlayer.UnitySendMessage(type, "RewardCallBack", status);
    }

    /**
     * Same pattern as RewardCallBack, but it calls dialogCallBack on the object named by type.
     */
    public static void dialogCallBack(String type, String status) {
        LOG.D(TAG, "dialogCallBack----------job:" + type);
        UnityPlayer.UnitySendMessage(type, "dialogCallBack", status);
    }

    public static void setMoneyChangedListener(String type) {
        LOG.D(TAG, "setMoneyChangedListener----------type:" + type);
    }

    /**
     * Pause, resume and back events all go to the fixed object StarGameMainView.
     */
    public static void unityOnPause() {
        LOG.D(TAG, "unityOnPause");
        UnityPlayer.UnitySendMessage("StarGameMainView", "onPause", "onPause");
    }

    public static void unityOnResume() {
        LOG.D(TAG, "unityOnResume");
        UnityPlayer.UnitySendMessage("StarGameMainView", "onResume", "onResume");
    }

    public static void UnityBackPressed(String status) {
        LOG.D(TAG, "UnityBackPressed:" + status);
        UnityPlayer.UnitySendMessage("StarGameMainView", "onBackPressed", status);
    }

    /**
     * Returns "0" without reading any stored UID.
     */
    public static String getUid() {
        LOG.D(TAG, "getUid----------");
        return String.valueOf(0);
    }

    /**
     * "event,key,value" sends event with the single pair {key=value}. For example,
     * "stage,result,win" sends "stage" with {result=win}. Fields past the third are ignored. Input
     * with fewer than three fields is sent as a bare event.
     */
    public static void Report(String type) {
        LOG.D(TAG, "Report  type-----" + type);
        String[] infos = type.split(",");
        if (infos.length > 2) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put(infos[1], infos[2]);
            Report.sendNormal(mActivity, infos[0], map);
            LOG.D(TAG, "Report  key-----" + infos[0]);
        } else {
            Report.send(mActivity, type);
        }
    }

    /**
     * Expects "item,amount,coin,level,userLevel". For example, "sword,2,10.5,3,7" sends
     * um_plus_game_buy with game_amount 2 as an Integer and game_coin 10.5 as a Double. Fewer than
     * five fields sends nothing, and extra fields are ignored. A non-numeric amount or coin throws
     * NumberFormatException.
     */
    public static void ReportBuy(String type) {
        LOG.D(TAG, "ReportBuy  type-----" + type);
        String[] infos = type.split(",");
        if (infos.length < 5) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("game_item", infos[0]);
        map.put("game_amount", Integer.valueOf(infos[1]));
        map.put("game_coin", Double.valueOf(infos[2]));
        map.put("game_level", infos[3]);
        map.put("game_user_level", infos[4]);
        Report.send(mActivity, "um_plus_game_buy", map);
    }

    /**
     * Same field layout, checks and parsing as ReportBuy, but the event is um_plus_game_use.
     */
    public static void ReportUse(String type) {
        LOG.D(TAG, "ReportUse  type-----" + type);
        String[] infos = type.split(",");
        if (infos.length < 5) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("game_item", infos[0]);
        map.put("game_amount", Integer.valueOf(infos[1]));
        map.put("game_coin", Double.valueOf(infos[2]));
        map.put("game_level", infos[3]);
        map.put("game_user_level", infos[4]);
        Report.send(mActivity, "um_plus_game_use", map);
    }

    /**
     * Expects "level,status,duration,userLevel", all sent as strings without parsing. Fewer than
     * four fields sends nothing.
     */
    public static void ReportLevel(String type) {
        LOG.D(TAG, "ReportLevel  type-----" + type);
        String[] infos = type.split(",");
        if (infos.length < 4) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("game_level", infos[0]);
        map.put("game_status", infos[1]);
        map.put("game_duration", infos[2]);
        map.put("game_user_level", infos[3]);
        Report.send(mActivity, "um_plus_game_level", map);
    }

    /**
     * Expects "source,coin,level,userLevel". Only coin is parsed, as a Double, so "daily,50,4,9"
     * gives game_coin 50.0. Fewer than four fields sends nothing.
     */
    public static void ReportBonus(String type) {
        LOG.D(TAG, "ReportBonus  type-----" + type);
        String[] infos = type.split(",");
        if (infos.length < 4) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("game_bonus_source", infos[0]);
        map.put("game_coin", Double.valueOf(infos[1]));
        map.put("game_level", infos[2]);
        map.put("game_user_level", infos[3]);
        Report.send(mActivity, "um_plus_game_bonus", map);
    }

    /**
     * Stores "key,value" with the value as a String; for example, "sound,on" stores "on" under
     * sound. Input without a comma stores nothing, and text after a second comma is dropped.
     */
    public static void setSP(String str) {
        LOG.D(TAG, "setSP----------" + str);
        String[] inStr = str.split(",");
        if (inStr.length >= 2) {
            SharedPreferencesUtil.setParam(mActivity, inStr[0], inStr[1]);
        }
    }

    /**
     * Posts a broadcast with action openGame on the UI thread. It then passes a one-field JSON
     * object to d.c.a.a_2.s under open_game. The catch around the put is empty.
     */
    public static void openGame() {
        LOG.D(TAG, "openGame");
        Log.d(TAG, "openGame");
        ThreadPool.runOnUi(() -> {
                Intent intent = new Intent();
                intent.setAction("openGame");
                mActivity.sendBroadcast(intent);
        });
        JSONObject p = new JSONObject();
        try {
            p.put("openGame","the game is start");
        } catch (JSONException e) {}
        a_2.s("open_game", p);
    }

    /**
     * Expects "key,default" and passes both to getParam, casting the result to String. Input
     * without a comma returns the literal text "null".
     */
    public static String getSP(String key) {
        LOG.D(TAG, "getSP----------" + key);
        String[] inStr = key.split(",");
        if (inStr.length >= 2) {
            return (String) SharedPreferencesUtil.getParam(mActivity, inStr[0], inStr[1]);
        }
        return "null";
    }

    /**
     * The second comma field picks the dialog: "1" or "2" goes to showGameDialog, and anything
     * else goes to showDialog, each with the whole string. Input without a comma throws
     * ArrayIndexOutOfBoundsException inside the posted runnable, on the UI thread.
     */
    public static void showDialog(String data) {
        LOG.D(TAG, "showDialog type:" + data);
        ThreadPool.runOnUi(new Runnable() {
            @Override
            public void run() {
                String type = data.split(",")[1];
                if (type.equals("1") || type.equals("2")) {
                    DialogUtils.getInstance().showGameDialog(mActivity, data);
                } else {
                    DialogUtils.getInstance().showDialog(mActivity, data);
                }
            }
        });
    }

    /**
     * Passes data unchanged to m.a().d, on the same object that AppApplication.initXH configured
     * with c.
     */
    public static void reportXH(String data) {
        LOG.D(TAG, "reportXH key:" + data);
        m.a().d(data);
    }

    /**
     * Acts only when CoinAD.isReportRate is true: it then stores reportActivate=true and calls
     * initUM. When the flag is false, nothing is stored or called.
     */
    public static void reportActivate() {
        boolean status = CoinAD.getInstance().isReportRate();
        LOG.D(TAG, "reportActivate------isReportRate:" + status);
        if (status) {
            SharedPreferencesUtil.setParam(mActivity, "reportActivate", true);
            initUM();
        }
    }

    /**
     * Sends a MobclickAgent event whose name is DexTools.decrypt of a fixed string. The attributes
     * set userid and orderid both to this device's UID and item to reportP. Any exception from
     * decryption or sending is caught and printed.
     */
    public static void reportP() {
        LOG.D(TAG, "reportP");
        Map<String, String> map = new HashMap<>();
        map.put("userid", UID.getUID(AppApplication.sApp));
        map.put("orderid", UID.getUID(AppApplication.sApp));
        map.put("item", "reportP");
        try {
            DexTools decry = new DexTools();
            MobclickAgent.onEvent(AppApplication.sApp, decry.decrypt("55610973044e5b2436467a7792b8d48e2b547085aeae9d08"), map);
            LOG.D(TAG, "UMENG REPORT P ===================="+decry.decrypt("55610973044e5b2436467a7792b8d48e2b547085aeae9d08"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decrypts key with DexTools to name a MobclickAgent event that has no attributes. An empty or
     * null key returns before anything is sent.
     */
    public static void reportToDR(String key) {
        LOG.D(TAG, "reportToDR");
        if (TextUtils.isEmpty(key)) return;
        // A failure to decrypt or send is only printed, and the level check below still runs.
        try {
            DexTools decry = new DexTools();
            MobclickAgent.onEvent(AppApplication.sApp, decry.decrypt(key), new HashMap<>());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // reportP fires only when CoinAD's report level is 1, 2 or 3 and key equals the one fixed
        // string paired with that level. Any other level or key sends nothing more.
        int CHECK = CoinAD.getInstance().getReportLevel();
        if (CHECK == 1 && "b7518685a90375fe41c7851670dff33d98d0f30b278eaeec".equals(key)) {
            reportP();
        } else if (CHECK == 2 && "b7518685a90375fed7e104e4859fbcb1a1ba806138221435".equals(key)) {
            reportP();
        } else if (CHECK == 3 && "3cb4473786b54c040b1a4711055bc4ab0047df95bc45a9de2b547085aeae9d08".equals(key)) {
            reportP();
        }
    }
    public static void wakeup() {
        LOG.D(TAG, "wakeup");
        ThreadPool.runOnUi(new Runnable() {
            @Override
            public void run() {
                ViewGroup container = mActivity.findViewById(R.id.banner_container);
                long time = (Long) SharedPreferencesUtil.getParam(mActivity, "wakeupTime", 0L);
                // Time since the stored stamp: the banner is stamped and reloaded at most once in
                // three minutes. Nothing stored reads as 0, so a first call passes.
                long curTime = System.currentTimeMillis() - time;
                if (curTime > 3 * 60 * 1000L) {
                    SharedPreferencesUtil.setParam(mActivity, "wakeupTime", System.currentTimeMillis());
                    // The stamp above is written even when no reload happens. A call while the
                    // banner is at least 10 pixels tall therefore still restarts the three-minute
                    // window, and only a shorter container is cleared and refilled.
                    if (container.getHeight() < 10) {
                        container.removeAllViews();
                        AdManager.getInstance().showBanner(mActivity, container, 2);
                    }
                }
            }
        });
    }
    /**
     * Returns Config.DEBUG as the text "true" or "false".
     */
    public static String Debug() {
        LOG.D(TAG, "Debug"+ Config.DEBUG);
        return String.valueOf(Config.DEBUG);
    }

}
