package com.nx.sdk.coinad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the NX ad SDK and its server's report settings, which can't be had here. It serves
 * no real ads: every load succeeds at once, a show answers shown, then for a reward ad the reward
 * (verified unless a test says otherwise), then closed, and an ad view is a plain block with the
 * word "Ad". With no server the report settings answer false and 0 until a test sets them. Every
 * call is logged under this class's name.
 */
public class CoinAD {
    private static final String TAG = CoinAD.class.getSimpleName();
    public static final String INTERSTITIAL = "interstitial";
    public static final String REWARD = "reward";
    public static final String FULL_SCREEN_VIDEO = "full_screen_video";
    public static final String EXPRESS = "express";
    public static final String BANNER = "banner";
    private static final int AD_VIEW_HEIGHT = 150;
    private static CoinAD sInstance;
    private boolean reportRate;
    private int reportLevel;
    private boolean rewardVerified = true;

    /** What an ad answers; each answer defaults to nothing. */
    public interface AdCallback {
        default void onLoaded() {
        }

        default void onShown() {
        }

        default void onReward(boolean verified) {
        }

        default void onClosed() {
        }

        default void onClicked() {
        }

        default void onFailed(int code) {
        }
    }

    public static CoinAD init(Context context, String appId) {
        Log.d(TAG, "init appId:" + appId);
        sInstance = new CoinAD();
        return sInstance;
    }

    public static CoinAD getInstance() {
        return sInstance;
    }

    public void setEnableDebug(boolean debug) {
        Log.d(TAG, "setEnableDebug:" + debug);
    }

    public boolean isReportRate() {
        Log.d(TAG, "isReportRate:" + reportRate);
        return reportRate;
    }

    public int getReportLevel() {
        Log.d(TAG, "getReportLevel:" + reportLevel);
        return reportLevel;
    }

    /** For tests only: what the server would say. */
    public void setReportRate(boolean reportRate) {
        this.reportRate = reportRate;
    }

    /** For tests only: what the server would say. */
    public void setReportLevel(int reportLevel) {
        this.reportLevel = reportLevel;
    }

    /** For tests only: whether a shown reward ad's reward is verified. */
    public void setRewardVerified(boolean rewardVerified) {
        this.rewardVerified = rewardVerified;
    }

    public void load(Activity activity, String kind, String codeId, AdCallback callback) {
        Log.d(TAG, "load " + kind + " codeId:" + codeId);
        callback.onLoaded();
    }

    public void show(Activity activity, String kind, AdCallback callback) {
        Log.d(TAG, "show " + kind);
        callback.onShown();
        if (REWARD.equals(kind)) {
            callback.onReward(rewardVerified);
        }
        callback.onClosed();
    }

    /** A placeholder view for an ad of this kind; n is logged as it is. */
    public View getAdView(Activity activity, String kind, int n) {
        Log.d(TAG, "getAdView " + kind + " n:" + n);
        TextView view = new TextView(activity);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(AD_VIEW_HEIGHT);
        return view;
    }
}
