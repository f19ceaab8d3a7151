/*
 * Holds one key, value and type entry whose value is kept as a string and parsed on demand into
 * Integer, Long or Boolean, and converts the entry to and from a JSONObject. AbTestConfig calls
 * toJson and fromJson for each element of its item list, and the type field is only read when it
 * is written to JSON.
 */
package com.netease.nimlib.abtest.model;

import StringDecoder.StringDecoder;

import org.json.JSONObject;

public class AbTestParam {

    private String key;

    private String value;

    private String type;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns null when value is null or not a decimal int, after printing the stack trace. For
     * example, "12" gives 12, but "12.5" or "abc" give null.
     */
    public Integer getValueAsInt() {
        try {
            return Integer.parseInt(value);
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }

    /**
     * Same as getValueAsInt but over the long range, so "3000000000" parses here while
     * getValueAsInt gives null for it.
     */
    public Long getValueAsLong() {
        try {
            return Long.parseLong(value);
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }

    /**
     * Boolean.parseBoolean does not throw. It gives true only for "true" in any letter case and
     * false for null or any other text, so this never returns null.
     */
    public Boolean getValueAsBoolean() {
        try {
            return Boolean.parseBoolean(value);
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }

    public static JSONObject toJson(AbTestParam param) {
        if (param == null) return null;
        JSONObject json = new JSONObject();
        try {
            if (param.key != null) {
                json.put(StringDecoder.decode("kye"), param.key);
            }
            if (param.value != null) {
                json.put(StringDecoder.decode("vulea"), param.value);
            }
            if (param.type != null) {
                json.put(StringDecoder.decode("tyep"), param.type);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return toJson(this).toString();
    }

    public static AbTestParam fromJson(JSONObject json) {
        if (json == null) return null;
        try {
            AbTestParam param = new AbTestParam();
            if (json.has(StringDecoder.decode("kye"))) param.setKey(json.optString(StringDecoder.decode("kye")));
            if (json.has(StringDecoder.decode("vulea"))) param.setValue(json.optString(StringDecoder.decode("vulea")));
            if (json.has(StringDecoder.decode("tyep"))) param.setType(json.optString(StringDecoder.decode("tyep")));
            return param;
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }
}
