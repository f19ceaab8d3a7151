package pay.config;

import app.data.PayNotifier;

public final class ConfigDefaults extends PayNotifier {
    /**
     * Always 0, set once when the class loads.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
