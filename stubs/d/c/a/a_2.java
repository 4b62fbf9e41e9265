package d.c.a;

import android.content.Context;
import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for AppLog, the analytics SDK, which can't be had here. It sends nothing: it keeps the
 * config, and logs init, the header and each event with its params under this class's name and
 * through the config's logger.
 */
public class a_2 {
    private static final String TAG = a_2.class.getSimpleName();
    private static k sConfig;

    public static void p(Context context, k config) {
        sConfig = config;
        log("init " + config);
    }

    public static void v(Map<String, Object> header) {
        log("header " + header);
    }

    public static void s(String event, JSONObject params) {
        log("event " + event + " " + params);
    }

    private static void log(String msg) {
        Log.d(TAG, msg);
        if (sConfig != null && sConfig.logger != null) {
            sConfig.logger.log(msg, null);
        }
    }
}
