package com.zendeto.best.player.game.config;

/**
 * Build-wide switches.
 */
public class Config {
    /** Turns on debug logging and the ad SDK's debug mode. Off in a release. */
    public static final boolean DEBUG = false;
}
