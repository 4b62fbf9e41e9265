package d.c.a;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for AppLog's config. It only keeps what it is given: the app id, the channel, the
 * logger, and each other setting under its setter's name.
 */
public class k {
    final String appId;
    final String channel;
    f_2 logger;
    private final Map<String, Object> settings = new LinkedHashMap<>();

    public k(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void b0(int value) {
        settings.put("b0", value);
    }

    public void Y(f_2 logger) {
        this.logger = logger;
    }

    public void Z(Object picker) {
        settings.put("Z", picker.getClass().getName());
    }

    public void V(boolean value) {
        settings.put("V", value);
    }

    public void X(boolean value) {
        settings.put("X", value);
    }

    public void W(boolean value) {
        settings.put("W", value);
    }

    @Override
    public String toString() {
        return "appId:" + appId + " channel:" + channel + " " + settings;
    }
}
