package com.zendeto.best.player.game;

import android.app.Activity;
import android.os.Bundle;

import com.zendeto.best.player.game.api.UnityRequest;

/**
 * The game screen: shows the layout holding the express and banner ad containers and hands itself
 * to UnityRequest, which the Unity side then calls by name.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        UnityRequest.init(this);
    }
}
