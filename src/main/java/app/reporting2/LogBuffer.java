/*
 * Collects log lines in a static in-memory list; each accepted line joins decoded text, the
 * epoch-millisecond time and the caller's text.
 */
package app.reporting2;

import app.context3.AppContext;
import app.config13.SyncSettings;

import StringDecoder.StringDecoder;

import java.util.ArrayList;

public final class LogBuffer {

    public static final ArrayList entries = new ArrayList<>();

    // Stores a timestamped line only while the settings flag is set
    public static void log(String str) {
        // Calls made before AppContext is initialized, or with no settings, add nothing.
        if (AppContext.initialized) {
            SyncSettings syncSettings = AppContext.InstanceHolder.instance.settings;
            if (syncSettings != null && syncSettings.encrypted) {
                entries.add(StringDecoder.decode("tm:i e") + System.currentTimeMillis() + StringDecoder.decode(" - >") + str);
            }
        }
    }
}
