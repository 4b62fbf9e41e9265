package com.zendeto.best.player.game.utils;

/**
 * Meant to decrypt the event names that the code keeps encrypted. This build has no decoder: by
 * the project's rules none is written here and no plain name is put in their place, so decrypt
 * hands the name on as it is.
 */
public class DexTools {

    public String decrypt(String data) {
        return data;
    }
}
