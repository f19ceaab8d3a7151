/*
 * Holds download tuning values as static fields, several loaded lazily from one JSON config
 * section and cached. Each getter treats -1, or null for the host list, as not loaded, reads the
 * value with a built-in default, logs it and keeps it. The static initializer registers a change
 * listener under the section's combined key in ConfigManager, and that listener puts the cached
 * fields back to their unloaded state so the next getter call reads the new configuration.
 */
package app.download.settings;

import kotlin.collections.EmptyList;
import Collections2.ListJoiner;
import app.config8.JsonConfigStore;
import app.config9.ChangeListener;
import app.config9.JsonValue;
import app.text.StringSplitter;
import StringDecoder.StringDecoder2;
import app.util8.DebugLog;
import com.prirerex.lib.cloudconfig.core.ConfigManager;
import com.prirerex.lib.downloader.model.ConfigModel$getRangeAlignHosts$1;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import StringDecoder.StringDecoder;

public final class DownloadConfig {


    static {
        StringDecoder.decode("");
        String group = StringDecoder.decode("baes");
        String section = StringDecoder.decode("d_onwldkdaos");
        // Resets bufferSize, rangeSize, cacheSize, rangeAlignHosts, segmentSize and maxRetries;
        // other static fields such as configVersion keep their values across a config change.
        ChangeListener listener = new ChangeListener() {
            @Override
            public final void onChanged() {
                DownloadConfig.bufferSize = -1;
                rangeSize = -1;
                cacheSize = -1;
                rangeAlignHosts = null;
                segmentSize = -1;
                maxRetries = -1;
            }
        };
        // Register the listener under the combined config key, once per key
        Map listeners = (HashMap) ConfigManager.changeListeners.getValue();
        String key = group.concat(section);
        Object registered = listeners.get(key);
        if (registered == null) {
            registered = new ArrayList<>();
            listeners.put(key, registered);
        }
        ArrayList list = (ArrayList) registered;
        if (!list.contains(listener)) {
            list.add(listener);
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * -1 means not yet loaded; getSegmentSize replaces it with the configured value.
     */
    public static long segmentSize = -1;

    public static int maxRetries = -1;

    /**
     * Fixed at 2 here; no config read or listener reset touches it.
     */
    public static int maxConcurrentTasks = 2;

    public static int configVersion = -1;

    public static long rangeSize = -1;
    public static long cacheSize = -1;

    /**
     * Loads once with a default of 16000 when unset, then returns the cached value until the
     * listener resets it.
     */
    public static long getRangeSize() {
        if (rangeSize == -1) {
            rangeSize = StringDecoder2.configStore(StringDecoder.decode("baes"), StringDecoder.decode("d_onwldkdaos")).getLong(StringDecoder.decode("myirexm_mrslit_itel_a"), 16000L);
            DebugLog.log(StringDecoder.decode("ceee  r_  _igysmmfrotnitlm_xtlgiia=") + rangeSize);
        }
        return rangeSize;
    }


    /**
     * Default 10485760, which is 10 × 1024 × 1024, used when the config holds no value.
     */
    public static long getSegmentSize() {

        if (segmentSize == -1) {
            segmentSize = StringDecoder2.configStore(StringDecoder.decode("baes"), StringDecoder.decode("d_onwldkdaos")).getLong(StringDecoder.decode("ritlhngn_a_genaleg"), 10485760L);
            DebugLog.log(StringDecoder.decode("ce_eo ih atgg ngrna=lgnl_ iegfnt") + segmentSize);
        }

        return segmentSize;
    }

    public static boolean debugEnabled = false;
    public static int lastErrorCode = -1;

    public static File cacheDirectory = null;

    public static boolean logEnabled = true;

    public static boolean rangeAlignEnabled = false;

    /** Whether downloads may run only on Wi-Fi (the engine then fails them elsewhere); nothing in the tree turns it on. */
    public static boolean wifiOnly = false;


    public static long bufferSize = -1;


    /**
     * Default 1048576, that is 1024 × 1024, when unset; cached like the other getters.
     */
    public static long getBufferSize() {

        if (bufferSize == -1) {
            bufferSize = StringDecoder2.configStore(StringDecoder.decode("baes"), StringDecoder.decode("d_onwldkdaos")).getLong(StringDecoder.decode("caisspemea_xzh_nca_"), 1048576L);
            DebugLog.log(StringDecoder.decode("ce_x tpiih_fezg_naon sc = gaamces") + bufferSize);
        }

        return bufferSize;
    }

    /**
     * Null means not loaded; once loaded it is not null, because a missing entry or a null parse
     * result becomes an empty list.
     */
    public static List<String> rangeAlignHosts = null;

    /**
     * True when url matches any configured pattern through StringSplitter.matches with false as
     * its third argument; an empty list gives false.
     */
    public static boolean isRangeAlignHost(String url) {


        if (rangeAlignHosts == null) {

            JsonConfigStore store = StringDecoder2.configStore(StringDecoder.decode("baes"), StringDecoder.decode("d_onwldkdaos"));
            String key = StringDecoder.decode("risgnhagtsa__neol");
            // Supplies the generic Type handed to parse for the host list.
            Type type = new ConfigModel$getRangeAlignHosts$1().getType();
            Object hosts = EmptyList.INSTANCE;
            JsonValue value = store.getJson(key);
            if (value != null) {
                Object parsed = value.parse(type);
                if (parsed != null) {
                    hosts = parsed;
                }
            }
            rangeAlignHosts = (List) hosts;

            DebugLog.log(StringDecoder.decode("ce_onrg=ti ahglfai_  segnsg tno")
                    .concat(ListJoiner.join((Iterable) rangeAlignHosts, null, null, null, null, 63)));

        }

        // First match wins; list order only affects how many patterns are tested.
        Iterator<String> it = rangeAlignHosts.iterator();

        while (it.hasNext()) {
            if (StringSplitter.matches(url, it.next(), false)) {
                return true;
            }
        }
        return false;
    }
}
