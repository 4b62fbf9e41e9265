/*
 * Application subclass that publishes itself in static fields and then sets up shared services.
 * The setup runs only in the process whose name equals the package name. getProcessName finds the
 * current pid among the running processes and returns null when that lookup fails. isMainProcess
 * compares that name with the package name. When it does not match, onCreate returns before
 * ThreadPool, PreferencesManager, the d.c.a.a_2 configuration, CoinAD and m.a() are set up.
 */
package com.zendeto.best.player.game;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import c.b.f.b;

import com.bytedance.applog.picker.a_2;
import com.zendeto.best.player.game.config.Config;
import com.zendeto.best.player.game.manager.PreferencesManager;
import com.zendeto.best.player.game.thread.ThreadPool;
import com.zendeto.best.player.game.utils.LOG;
import com.zendeto.best.player.game.utils.UID;
import com.nx.sdk.coinad.CoinAD;

import d.c.a.f_2;
import d.c.a.k;
import d.d.b.a.l;
import d.d.b.a.m;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppApplication extends b {
    private static final String TAG = AppApplication.class.getSimpleName();
    /**
     * Both fields are assigned in onCreate before the process check, so they hold values in every
     * process, including processes where no setup runs.
     */
    public static Application sApp;
    public static Context sAppContext;

    /**
     * Returns the name of the entry whose pid equals Process.myPid(). It returns null when the
     * service, the process list or that entry's name is missing.
     */
    private static String getProcessName(Context context) {
        List<ActivityManager.RunningAppProcessInfo> runningApps = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            runningApps = am.getRunningAppProcesses();
        }

        if (runningApps == null) {
            return null;
        }

        for (ActivityManager.RunningAppProcessInfo proInfo : runningApps) {
            if (proInfo.pid == android.os.Process.myPid()) {
                if (proInfo.processName != null) {
                    return proInfo.processName;
                }
            }
        }
        return null;
    }

    /**
     * The config k is fully filled first, including a log callback that routes messages into
     * LOG.D. Only then is it handed to d.c.a.a_2.p with this application. After that, v receives a
     * one-entry map.
     */
    private void initDataRanger() {
        k config = new k("YOUR_APP_ID", "datarangers");
        config.b0(0);
        config.Y(new f_2() {
            @Override
            public void log(String msg, Throwable throwable) {
                LOG.D(TAG, msg);
            }
        });

        config.Z(new a_2(this, config));
        config.V(true);
        config.X(true);
        config.W(true);
        d.c.a.a_2.p(this, config);
        Map<String, Object> gameConfig = new HashMap<>();
        gameConfig.put("braingame", "coolcool");
        d.c.a.a_2.v(gameConfig);
    }

    /**
     * Builds l from the builder, with this device's UID from UID.getUID, and hands it to m.a().c.
     * UnityRequest.reportXH later calls d on the same m.a() result.
     */
    private void initXH() {
        LOG.D(TAG, "initXH");
        l.a_2 builder = new l.a_2(getApplicationContext());
        builder.d(UID.getUID(this));
        builder.c(true);
        builder.b(-1);
        builder.e("XXXX");
        l xhConfig = builder.a();
        m.a().c(this, xhConfig);
    }

    /**
     * A failed lookup yields null, which never equals the package name, so a process whose name
     * cannot be resolved is treated as secondary.
     */
    private static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getProcessName(context));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public void initAD() {
        CoinAD.init(this, "2").setEnableDebug(Config.DEBUG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        sAppContext = getApplicationContext();

        // Secondary processes stop here, so the thread pool and SDK setup below run only in the
        // main process.
        if (!isMainProcess(this)) {
            return;
        }

        // ThreadPool is started before anything else; UnityRequest posts its UI work through
        // ThreadPool.runOnUi.
        ThreadPool.startup(this);
        PreferencesManager.initializeInstance(this);
        initDataRanger();
        initAD();
        initXH();
    }

}
