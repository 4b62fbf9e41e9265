package com.zendeto.best.player.game.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.nx.sdk.coinad.CoinAD;
import com.zendeto.best.player.game.listener.ADListener;
import com.zendeto.best.player.game.utils.LOG;

import java.util.HashSet;
import java.util.Set;

/**
 * Loads and shows the NX ads. For the interstitial, the reward ad and the full-screen video it
 * remembers whether a loaded ad is waiting: a fill marks it once CoinAD answers loaded, a show
 * plays it and clears the mark, and a show with nothing waiting plays nothing.
 */
public class AdManager {
    private static final String TAG = AdManager.class.getSimpleName();
    /** The reason handed to ADListener.onShowFailed when no reward ad is waiting. */
    private static final int NOT_LOADED = -1;
    private static AdManager sInstance;
    private final Set<String> mWaiting = new HashSet<>();
    private View mExpressView;

    public static synchronized AdManager getInstance() {
        if (sInstance == null) {
            sInstance = new AdManager();
        }
        return sInstance;
    }

    private void fill(Activity activity, String kind, String type) {
        LOG.D(TAG, "fill " + kind + ":" + type);
        CoinAD.getInstance().load(activity, kind, type, new CoinAD.AdCallback() {
            @Override
            public void onLoaded() {
                mWaiting.add(kind);
            }
        });
    }

    /** False when no ad of this kind is waiting, and nothing is played. */
    private boolean show(Activity activity, String kind, CoinAD.AdCallback callback) {
        LOG.D(TAG, "show " + kind + " waiting:" + mWaiting.contains(kind));
        if (!mWaiting.remove(kind)) {
            return false;
        }
        CoinAD.getInstance().show(activity, kind, callback);
        return true;
    }

    public void fillNXInterstitial(Activity activity, String type) {
        fill(activity, CoinAD.INTERSTITIAL, type);
    }

    public boolean isNXInterstitialAD() {
        return mWaiting.contains(CoinAD.INTERSTITIAL);
    }

    public void showNXInterstitialAD(Activity activity, String type) {
        show(activity, CoinAD.INTERSTITIAL, new CoinAD.AdCallback() {
        });
    }

    public void fillNXRewardAD(Activity activity, String type) {
        fill(activity, CoinAD.REWARD, type);
    }

    public boolean isRewardADCached() {
        return mWaiting.contains(CoinAD.REWARD);
    }

    public void showNXRewardAD(Activity activity, String type, ADListener listener) {
        boolean shown = show(activity, CoinAD.REWARD, new CoinAD.AdCallback() {
            @Override
            public void onShown() {
                listener.onAdShow();
            }

            @Override
            public void onReward(boolean verified) {
                listener.onReward(verified);
            }

            @Override
            public void onClosed() {
                listener.onAdClose();
            }

            @Override
            public void onClicked() {
                listener.onAdClick();
            }

            @Override
            public void onFailed(int code) {
                listener.onShowFailed(code);
            }
        });
        if (!shown) {
            listener.onShowFailed(NOT_LOADED);
        }
    }

    public void fillFullScreenVideo(Activity activity, String type) {
        fill(activity, CoinAD.FULL_SCREEN_VIDEO, type);
    }

    public boolean isFullScreenCache() {
        return mWaiting.contains(CoinAD.FULL_SCREEN_VIDEO);
    }

    public void showFullScreenVideo(Activity activity, String type) {
        show(activity, CoinAD.FULL_SCREEN_VIDEO, new CoinAD.AdCallback() {
        });
    }

    public void showNXExpressAD(Activity activity, ViewGroup container) {
        mExpressView = CoinAD.getInstance().getAdView(activity, CoinAD.EXPRESS, 0);
        container.addView(mExpressView);
    }

    /** Releases the express ad: its view leaves the container and is no longer held. */
    public void destroyExpressAD(Activity activity, ViewGroup container) {
        container.removeView(mExpressView);
        mExpressView = null;
    }

    /** n is handed on to CoinAD unchanged. */
    public void showBanner(Activity activity, ViewGroup container, int n) {
        container.addView(CoinAD.getInstance().getAdView(activity, CoinAD.BANNER, n));
    }
}
