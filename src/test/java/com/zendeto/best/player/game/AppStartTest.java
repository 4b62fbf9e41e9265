/*
 * Checks what the app does at start. In the main process it sets the static app references and
 * makes the calls logged under a_2, CoinAD and m. In any other process it sets only the statics.
 * The launcher intent must open MainActivity, which binds UnityRequest.
 */
package com.zendeto.best.player.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.view.ViewGroup;

import com.zendeto.best.player.game.api.UnityRequest;
import com.zendeto.best.player.game.utils.UID;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class AppStartTest extends GameScreenTest {

    @Test
    public void mainProcessSetsUpStaticsAndSdks() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        assertSame(app, AppApplication.sApp);
        assertSame(app.getApplicationContext(), AppApplication.sAppContext);
        assertTrue(logs("a_2").contains("header {braingame=coolcool}"));
        // An exact list shows CoinAD was set up once, with debug off because Config.DEBUG is
        // false.
        assertEquals(List.of("init appId:2", "setEnableDebug:false"), logs("CoinAD"));
        String uid = UID.getUID(app);
        assertTrue(uid.matches("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}"));
        // The id passed at start must equal the one getUID answers now, because the id is kept in
        // preferences.
        assertEquals(List.of("init uid:" + uid + " c:true b:-1 e:XXXX"), logs("m"));
    }

    @Test
    public void otherProcessSetsOnlyTheStatics() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The only running process gets a :remote name with this pid, so onCreate takes the
        // other-process path.
        shadowOf(am).setProcesses(List.of(new ActivityManager.RunningAppProcessInfo(
                app.getPackageName() + ":remote", Process.myPid(), null)));
        // Clearing the statics first shows that onCreate sets them again on this path too.
        AppApplication.sApp = null;
        AppApplication.sAppContext = null;
        // The log size is counted before onCreate so the test can show that no SDK call logged
        // anything.
        int logged = ShadowLog.getLogs().size();

        app.onCreate();

        assertSame(app, AppApplication.sApp);
        assertSame(app.getApplicationContext(), AppApplication.sAppContext);
        assertEquals("no SDK is set up again", logged, ShadowLog.getLogs().size());
    }

    @Test
    public void launcherOpensGameScreenAndBindsUnityRequest() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertNotNull(activity.findViewById(R.id.express_layout));
        ViewGroup banner = activity.findViewById(R.id.banner_container);

        // A banner landing in this activity's container shows that UnityRequest is now bound to
        // the newly built screen.
        UnityRequest.wakeup();
        runUi();

        assertEquals(1, banner.getChildCount());
    }
}
