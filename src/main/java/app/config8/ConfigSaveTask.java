/*
 * A shared singleton Runnable that serializes ConfigManager.configs with ConfigManager.gson, then
 * calls refresh on every entry of the lazily created queue list, in list order.
 */
package app.config8;

import app.config9.Refreshable;

import com.prirerex.lib.cloudconfig.core.ConfigManager;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ConfigSaveTask implements Runnable {
    public static final ConfigSaveTask INSTANCE = new ConfigSaveTask();

    @Override
    public final void run() {
        HashMap<String, Map<String, JsonElement>> configs = ConfigManager.configs;
        ConfigManager.gson.toJson(configs);
        // The lazy value is cast to a raw ArrayList, and each element is cast to Refreshable; any
        // other element type throws ClassCastException.
        Iterator iterator = ((ArrayList) ConfigManager.queue.getValue()).iterator();
        while (iterator.hasNext()) {
            ((Refreshable) iterator.next()).refresh();
        }
    }
}
