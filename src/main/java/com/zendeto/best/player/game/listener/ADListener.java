package com.zendeto.best.player.game.listener;

/**
 * What a shown reward ad answers.
 */
public interface ADListener {
    void onAdShow();

    void onReward(boolean rewardVerify);

    void onAdClose();

    void onAdClick();

    void onShowFailed(int code);
}
