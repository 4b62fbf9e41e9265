package d.d.b.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for XH, a reporting SDK that can't be had here. It sends nothing: it keeps the config
 * and logs init with the config's uid and each report under this class's name.
 */
public class m {
    private static final String TAG = m.class.getSimpleName();
    private static final m sInstance = new m();
    private l config;

    public static m a() {
        return sInstance;
    }

    public void c(Context context, l config) {
        this.config = config;
        Log.d(TAG, "init " + config);
    }

    public void d(String data) {
        Log.d(TAG, "report " + data + " uid:" + (config == null ? null : config.uid));
    }
}
