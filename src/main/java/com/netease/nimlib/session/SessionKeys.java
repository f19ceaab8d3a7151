package com.netease.nimlib.session;

import android.text.TextUtils;
import android.util.Pair;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keys naming a session ("type value|session id", the same from build and makeKey, read back by
 * parse) and the JSON form of the extension maps that messages, members and rooms carry.
 */
public final class SessionKeys {

    private static final char SEPARATOR = '|';

    private SessionKeys() {
    }

    /** Whether a taken-back message gets a status-bar notice: when the notice names the message it takes back. */
    public static boolean shouldNotifyRevoke(com.netease.nimlib.sdk.msg.model.RevokeMsgNotification revoke) {
        return revoke != null && revoke.getMessage() != null;
    }

    public static String build(SessionTypeEnum type, String sessionId) {
        return makeKey(sessionId, type == null ? SessionTypeEnum.None.getValue() : type.getValue());
    }

    public static String makeKey(String sessionId, int typeValue) {
        return String.valueOf(typeValue) + SEPARATOR + (sessionId == null ? "" : sessionId);
    }

    /** The session type and id of a key; null when the key is not one of ours. */
    public static Pair<SessionTypeEnum, String> parse(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        int at = key.indexOf(SEPARATOR);
        if (at <= 0) {
            return null;
        }
        try {
            int value = Integer.parseInt(key.substring(0, at));
            return new Pair<>(SessionTypeEnum.typeOfValue(value), key.substring(at + 1));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The map as a JSON object text; null for no map. */
    public static String toJson(Map<String, Object> map) {
        if (map == null) {
            return null;
        }
        return new JSONObject(map).toString();
    }

    /** The tag map as a JSON object text (tags become the names). */
    public static String mapToJson(Map<Integer, Object> map) {
        if (map == null) {
            return null;
        }
        JSONObject object = new JSONObject();
        for (Map.Entry<Integer, Object> entry : map.entrySet()) {
            try {
                object.put(String.valueOf(entry.getKey()), entry.getValue());
            } catch (Exception ignored) {
                // a value JSON cannot hold is left out
            }
        }
        return object.toString();
    }

    /** The JSON object text as a map (nested objects as maps, arrays as lists); null when empty or unreadable. */
    public static Map<String, Object> fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return toMap(new JSONObject(json));
        } catch (Exception e) {
            return null;
        }
    }

    private static Map<String, Object> toMap(JSONObject object) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(object.opt(key)));
        }
        return map;
    }

    private static Object toValue(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.opt(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
