package com.prirerex.lib.cloudconfig.core;

import android.os.ConditionVariable;

import app.config9.ChangeListener;
import app.config9.CloudConfig;
import app.config9.LoadListener;
import app.config9.Refreshable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The cloud config in memory: sections of settings by group, {group: {section: json}}. At start
 * ConfigReloadTask restores the stored copy into configs and opens readyCondition; a copy that
 * another process stored reaches applyConfig through ConfigProvider. Load listeners hear about
 * loads; change listeners are kept per group + section and hear when that section changes.
 */
public final class ConfigManager {
    /** The settings the app started the config with (app id and key, refresh ttl). */
    public static volatile CloudConfig host;

    /** True once the stored copy has been restored; readyCondition opens at the same time. */
    public static volatile boolean ready;
    public static final ConditionVariable readyCondition = new ConditionVariable();

    /** Guards configs, entries and maxVersion while they are replaced. */
    public static final Object lock = new Object();
    public static final HashMap<String, Map<String, JsonElement>> configs = new HashMap<>();

    /** What readers derived from configs (per group + section); dropped whenever configs change. */
    public static final HashMap<String, Object> entries = new HashMap<>();

    /** The highest "version" that a section of configs carries, 0 when none does. */
    public static volatile long maxVersion;

    /** The last settings text restored from the store. */
    public static volatile String lastJson;

    public static final Gson gson = new Gson();

    /** Readers to refresh after the configs were saved. */
    public static final Lazy<ArrayList<Refreshable>> queue = LazyKt.lazy(ArrayList::new);

    /** Change listeners by group + section (the group name followed by the section name). */
    public static final Lazy<HashMap<String, ArrayList<ChangeListener>>> changeListeners = LazyKt.lazy(HashMap::new);

    private static final CopyOnWriteArrayList<LoadListener> listeners = new CopyOnWriteArrayList<>();

    private static final Type CONFIG_TYPE = new TypeToken<HashMap<String, HashMap<String, JsonElement>>>() {}.getType();

    private ConfigManager() {
    }

    public static List<LoadListener> getListeners() {
        return listeners;
    }

    /**
     * Asks the config service for sections newer than the ones held. No config service is reachable
     * from this build, so every refresh is a failed load: the load listeners get onStart, then
     * onFailure, and configs stay as they are.
     */
    public static void refresh() {
        for (LoadListener listener : listeners) {
            listener.onStart();
        }
        for (LoadListener listener : listeners) {
            listener.onFailure();
        }
    }

    /** Reads {group: {section: json}}; text that is not such an object gives null. */
    public static Map<String, Map<String, JsonElement>> parseConfig(String json) {
        try {
            return gson.fromJson(json, CONFIG_TYPE);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    /** Sets maxVersion from the sections of configs; call it with lock held after configs change. */
    public static void computeMaxVersion() {
        long max = 0L;
        for (Map<String, JsonElement> group : configs.values()) {
            if (group == null) {
                continue;
            }
            for (JsonElement section : group.values()) {
                if (section != null && section.isJsonObject()) {
                    JsonElement version = ((JsonObject) section).get("version");
                    if (version != null && version.isJsonPrimitive() && version.getAsJsonPrimitive().isNumber()) {
                        max = Math.max(max, version.getAsLong());
                    }
                }
            }
        }
        maxVersion = max;
    }

    /**
     * Replaces configs with the sections of json, then tells the change listeners of every
     * section that was added, changed or dropped, and refreshes the queued readers. Text that does
     * not parse, or holds no group, leaves configs as they are.
     */
    public static void applyConfig(String json) {
        Map<String, Map<String, JsonElement>> parsed = parseConfig(json);
        if (parsed == null || parsed.isEmpty()) {
            return;
        }
        List<String> changed = new ArrayList<>();
        synchronized (lock) {
            HashSet<String> groups = new HashSet<>(configs.keySet());
            groups.addAll(parsed.keySet());
            for (String group : groups) {
                Map<String, JsonElement> before = configs.get(group);
                Map<String, JsonElement> after = parsed.get(group);
                HashSet<String> sections = new HashSet<>();
                if (before != null) {
                    sections.addAll(before.keySet());
                }
                if (after != null) {
                    sections.addAll(after.keySet());
                }
                for (String section : sections) {
                    JsonElement old = before != null ? before.get(section) : null;
                    JsonElement now = after != null ? after.get(section) : null;
                    if (!Objects.equals(old, now)) {
                        changed.add(group.concat(section));
                    }
                }
            }
            configs.clear();
            configs.putAll(parsed);
            entries.clear();
            computeMaxVersion();
        }
        HashMap<String, ArrayList<ChangeListener>> byKey = changeListeners.getValue();
        for (String key : changed) {
            ArrayList<ChangeListener> registered;
            synchronized (byKey) {
                ArrayList<ChangeListener> list = byKey.get(key);
                registered = list != null ? new ArrayList<>(list) : null;
            }
            if (registered != null) {
                for (ChangeListener listener : registered) {
                    listener.onChanged();
                }
            }
        }
        for (Refreshable reader : new ArrayList<>(queue.getValue())) {
            reader.refresh();
        }
    }
}
