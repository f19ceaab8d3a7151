/*
 * Wraps org.json with helpers that parse text into JSONObject, JSONArray or a string list, read
 * typed values by key or index, and write values by key. The typed getters turn a JSONException
 * into a default: null for objects, strings and arrays, 0 for numbers and false for booleans. The
 * typed putters swallow JSONException, so a failed write is silently skipped. A caller therefore
 * cannot tell a missing key from a stored default value.
 */
package com.netease.nimlib.util;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.netease.nimlib.log.tagged.TaggedLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json处理类
 */
public class JsonUtils {

    /**
     * 解析Json字符串
     *
     * @param jsonString json字符串
     * @return JSONObject对象
     */
    public static final JSONObject parseObject(String jsonString) {

        // Null or empty text returns null without logging. Malformed text also returns null, but
        // only after the error and the input are logged.
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }

        JSONObject json = null;
        try {
            json = new JSONObject(jsonString);
        } catch (Exception e) {
            TaggedLogger.e(StringDecoder.decode("JeprOeHSlN"), StringDecoder.decode("prea s") + jsonString, e);
        }

        return json;
    }

    /**
     * 解析Json字符串
     *
     * @param jsonString json字符串
     * @return JSONArray对象
     */
    public static final JSONArray parseArray(String jsonString) {
        // Unlike parseObject, there is no empty check and no logging: any text that fails to parse
        // simply yields null.
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(jsonString);
        } catch (JSONException e) {
            return null;
        }

        return jsonArray;
    }

    /**
     * 解析成String列表
     *
     * @param jsonString json字符串
     * @return List<String>对象
     */
    public static final List<String> parseStringList(String jsonString) {

        // The list is created only after the whole array parses. A failure on any element returns
        // null rather than a partial list.
        List<String> result = null;

        try {

            JSONArray array = new JSONArray(jsonString);

            result = new ArrayList<>();

            for (int i = 0; i < array.length(); i++) {
                result.add(array.getString(i));
            }

        } catch (JSONException e) {
            TaggedLogger.e(StringDecoder.decode("JeprOeHSlN"), StringDecoder.decode("pts rLeais") + jsonString, e);
            return null;
        }

        return result;
    }

    public static final void putString(JSONObject json, String key, String value) {
        try {
            // The json argument must be non-null, because only JSONException is caught. The same
            // holds for every typed put and get helper below.
            json.put(key, value);
        } catch (JSONException e) {

        }
    }

    public static final String getString(JSONObject json, String key) {
        // The initial empty string is never returned: success returns the stored value, and a
        // missing key returns null.
        String val = "";
        try {
            val = json.getString(key);
            return val;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Accepts several stored forms: a Long is returned as is, any other Number is truncated (3.9
     * gives 3), and a numeric String is parsed ("42" gives 42). A non-numeric string, any other
     * type, a missing key or even a null json all give 0, since Throwable is caught.
     */
    public static final long getLong(JSONObject json, String key) {
        try {
            Object object = json.get(key);
            if (object instanceof Long) {
                return (Long) object;
            } else if (object instanceof Number) {
                return ((Number) object).longValue();
            } else if (object instanceof String) {
                return Long.parseLong((String) object);
            }
        } catch (Throwable t) {
        }
        return 0;
    }

    public static final void putLong(JSONObject json, String key, long value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {

        }
    }

    /**
     * 解析Json，获得对应的double值
     *
     * @param json Json对象
     * @param key  键值
     * @return 映射的double值
     */
    public static final double getDouble(JSONObject json, String key) {
        double val = 0;
        try {
            // A missing key or a value that the library cannot read as a double leaves val at 0,
            // which is then returned.
            val = json.getDouble(key);
            return val;
        } catch (JSONException e) {
            return val;
        }
    }

    /**
     * 解析Json，获得对应的JSONObject
     *
     * @param json Json对象
     * @param key  键值
     * @return JSONObject对象
     */
    public static final JSONObject getJSONObject(JSONObject json, String key) {
        try {
            // A missing key or a non-object value makes the library throw, which turns into the
            // null returned below.
            return json.getJSONObject(key);
        } catch (JSONException e) {

        }
        return null;
    }

    /**
     * 解析Json，获得对应的JSONArray
     *
     * @param json Json对象
     * @param key  键值
     * @return JSONArray对象
     */
    public static final JSONArray getJSONArray(JSONObject json, String key) {
        try {
            return json.getJSONArray(key);
        } catch (JSONException e) {

        }

        return null;
    }

    /**
     * 解析Json，获得对应的Boolean值
     *
     * @param json Json对象
     * @param key  键值
     * @return 映射的Boolean对象
     */
    public static final boolean getBoolean(JSONObject json, String key) {
        try {
            // Both a missing key and a value the library cannot read as a boolean give false.
            return json.getBoolean(key);
        } catch (JSONException e) {

        }
        return false;
    }

    /**
     * 解析Json，获得对应的整形值
     *
     * @param json Json对象
     * @param key  键值
     * @return 映射的整形值
     */
    public static final int getInt(JSONObject json, String key) {
        int val = 0;
        try {
            // On failure val keeps its initial 0, so 0 is returned.
            val = json.getInt(key);
        } catch (JSONException e) {

        }
        return val;
    }


    /**
     * 解析Json，获得对应的JSONObject
     *
     * @param array JSONArray对象
     * @param index 索引
     * @return 映射的JSONObject对象
     */
    public static final JSONObject getJSONObjectAt(JSONArray array, int index) {
        try {
            // An index out of range or an element that is not an object gives null.
            return array.getJSONObject(index);
        } catch (JSONException e) {

        }

        return null;
    }

    /**
     * 解析Json，获得对应的String值
     *
     * @param array JSONArray对象
     * @param index 索引
     * @return 映射的String对象
     */
    public static final String getStringAt(JSONArray array, int index) {
        try {
            return array.getString(index);
        } catch (JSONException e) {

        }

        return null;
    }

    /**
     * 解析Json，获得对应的long值
     *
     * @param array JSONArray对象
     * @param index 索引
     * @return 映射的long值
     */
    public static final long getLongAt(JSONArray array, int index) {
        try {
            // An index out of range or a value that cannot be read as a long gives 0.
            return array.getLong(index);
        } catch (JSONException e) {

        }

        return 0;
    }

    public static final void putJSONObject(JSONObject json, String key, JSONObject jsonObject) {
        try {
            json.put(key, jsonObject);
        } catch (JSONException e) {

        }
    }

    public static final void putJSONArray(JSONObject json, String key, JSONArray jsonArray) {
        try {
            json.put(key, jsonArray);
        } catch (JSONException e) {

        }
    }

    public static final void putInt(JSONObject json, String key, int val) {
        try {
            json.put(key, val);
        } catch (JSONException e) {

        }
    }

    public static final void putBoolean(JSONObject json, String key, boolean val) {
        try {
            json.put(key, val);
        } catch (JSONException e) {

        }
    }

    // 以下接口弱化NullPointException
    public static Object getObject(JSONObject json, String key) {
        // opt never throws, so a null json, a missing key or a null key all give null.
        return json == null ? null : json.opt(key);
    }

    public static void putObject(JSONObject json, String key, Object value) {
        try {
            // Catches every Exception, so unlike the typed put helpers a null json is tolerated
            // here and the call does nothing.
            json.put(key, value);
        } catch (Exception e) {
        }
    }

    public static void addObject(JSONArray json, Object value) {
        try {
            // Appends to the end of the array. A null array or a rejected value is ignored.
            json.put(value);
        } catch (Exception e) {
        }
    }

    public static JSONArray getJSONArrayAt(JSONArray jsonArray, int index) {
        // optJSONArray gives null for an index out of range or an element that is not an array.
        return jsonArray == null ? null : jsonArray.optJSONArray(index);
    }

    /**
     * Null input gives null, and an empty object gives an empty map. Because the map exists before
     * the loop, a failure partway through returns the entries copied so far.
     */
    public static Map<String, String> toStringMap(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        Map<String, String> map = null;
        try {
            map = new HashMap<String, String>();
            Iterator iter = jsonObject.keys();
            while (iter.hasNext()) {
                String key = (String) iter.next();
                String val = jsonObject.getString(key);
                map.put(key, val);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return map;
    }
}
