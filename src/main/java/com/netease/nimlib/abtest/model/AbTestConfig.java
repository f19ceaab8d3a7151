/*
 * Holds one configuration record (key, tag, value and a list of AbTestParam items) and converts it
 * to and from org.json objects. toJson and fromJson handle the whole record and pass each item to
 * AbTestParam.toJson or fromJson. toItemsJson and parseItems handle only the item list, as a JSON
 * array string. The timestamp is not serialized; fromJson sets it to the parse time. Most
 * conversion methods catch and print errors rather than throw them.
 */
package com.netease.nimlib.abtest.model;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.netease.nimlib.util.DateUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AbTestConfig {

    /**
     * Set by fromJson from DateUtils2.currentTimeMillis(), not read from JSON, so a
     * toJson/fromJson round trip replaces it with the new parse time.
     */
    private long timestamp;

    private String key;

    private String tag;

    /**
     * Has a setter but no getter; toJson is the only place that reads it.
     */
    private String value;

    private List<AbTestParam> items;

    public long getTimestamp() {
        return timestamp;
    }

    public String getKey() {
        return key;
    }

    public String getTag() {
        return tag;
    }

    public List<AbTestParam> getItems() {
        return items;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setItems(List<AbTestParam> items) {
        this.items = items;
    }

    public String toItemsJson() {
        // A null list gives null rather than an empty array string, which parseItems maps back to
        // null, so no items stays distinct from zero items.
        if (items == null) return null;
        JSONArray json = new JSONArray();
        for (AbTestParam param : items) {
            json.put(AbTestParam.toJson(param));
        }
        return json.toString();
    }

    /**
     * Empty or null input clears items. items is replaced before the loop, so an exception
     * part-way through leaves a partly filled list. A malformed array string throws before that
     * point and keeps the previous list. Elements that are not objects become null entries,
     * because AbTestParam.fromJson returns null for null.
     */
    public void parseItems(String itemsJson) {
        if (TextUtils.isEmpty(itemsJson)) {
            items = null;
        } else {
            try {
                JSONArray json = new JSONArray(itemsJson);
                items = new ArrayList<>(json.length());
                for (int i = 0; i < json.length(); ++i) {
                    JSONObject param = json.optJSONObject(i);
                    items.add(AbTestParam.fromJson(param));
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public static String toJsonString(AbTestConfig config) {
        JSONObject json = toJson(config);
        if (json == null) return null;
        return json.toString();
    }

    @Override
    public String toString() {
        return toJsonString(this);
    }

    /**
     * Null fields are left out, and fromJson sets a field only when its key is present, so an
     * absent field and a null field round-trip the same way.
     */
    public static JSONObject toJson(AbTestConfig config) {
        if (config == null) return null;
        JSONObject json = new JSONObject();
        try {
            if (config.key != null) {
                json.put(StringDecoder.decode("enrxeKyeempti"), config.key);
            }
            if (config.tag != null) {
                json.put(StringDecoder.decode("syceKehem"), config.tag);
            }
            if (config.value != null) {
                json.put(StringDecoder.decode("etnxde"), config.value);
            }
            if (config.items != null) {
                JSONArray items = new JSONArray();
                for (AbTestParam param : config.items) {
                    items.put(AbTestParam.toJson(param));
                }
                json.put(StringDecoder.decode("vaietrsa"), items);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return json;
    }

    public static AbTestConfig fromJson(JSONObject json) {
        if (json == null) return null;
        try {
            AbTestConfig config = new AbTestConfig();
            if (json.has(StringDecoder.decode("enrxeKyeempti"))) config.setKey(json.optString(StringDecoder.decode("enrxeKyeempti")));
            if (json.has(StringDecoder.decode("syceKehem"))) config.setTag(json.optString(StringDecoder.decode("syceKehem")));
            if (json.has(StringDecoder.decode("etnxde"))) config.setValue(json.optString(StringDecoder.decode("etnxde")));
            // If this key holds something other than an array, getJSONArray throws and the catch
            // makes the whole result null.
            if (json.has(StringDecoder.decode("vaietrsa"))) {
                JSONArray items = json.getJSONArray(StringDecoder.decode("vaietrsa"));
                List<AbTestParam> params = new ArrayList<>(items.length());
                for (int i = 0; i < items.length(); ++i) {
                    params.add(AbTestParam.fromJson(items.optJSONObject(i)));
                }
                config.setItems(params);
            }
            config.setTimestamp(DateUtils2.currentTimeMillis());
            return config;
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }
}
