package app.ui12;

import app.core4.Logger;

/**
 * The reporter's analytics log line: [Analytics.log] writes the text under the given channel tag
 * to the app log.
 */
public final class BarCode {
    private BarCode() {
    }

    public static final class Analytics {
        private Analytics() {
        }

        public static void log(String channel, String text) {
            Logger.log(channel, text);
        }
    }
}
