/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.packet.property;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** A packet property: numbered text fields, the unit most IM requests and responses carry. */
public class LoginPacket {
    private final Map<Integer, String> values = new LinkedHashMap<Integer, String>();

    public LoginPacket put(int key, String value) {
        if (value != null) {
            values.put(key, value);
        }
        return this;
    }

    public LoginPacket put(int key, int value) {
        values.put(key, String.valueOf(value));
        return this;
    }

    public LoginPacket put(int key, long value) {
        values.put(key, String.valueOf(value));
        return this;
    }

    public LoginPacket put(int key, double value) {
        values.put(key, String.valueOf(value));
        return this;
    }

    public LoginPacket put(int key, boolean value) {
        values.put(key, value ? "1" : "0");
        return this;
    }

    public LoginPacket putString(int key, String value) {
        return put(key, value);
    }

    public LoginPacket putInt(int key, int value) {
        return put(key, value);
    }

    public LoginPacket putLong(int key, long value) {
        return put(key, value);
    }

    public LoginPacket putDouble(int key, double value) {
        return put(key, value);
    }

    public LoginPacket putBytes(int key, byte[] value) {
        return put(key, value == null ? null : new String(value, StandardCharsets.ISO_8859_1));
    }

    public LoginPacket putProperty(int key, String value) {
        return put(key, value);
    }

    /** Copies every field of other into this one. */
    public LoginPacket add(LoginPacket other) {
        if (other != null) {
            values.putAll(other.values);
        }
        return this;
    }

    public boolean has(int key) {
        return values.containsKey(key);
    }

    public boolean contains(int key) {
        return has(key);
    }

    public boolean hasField(int key) {
        return has(key);
    }

    public String getString(int key) {
        return values.get(key);
    }

    public String getStringValue(int key) {
        return getString(key);
    }

    /** The field as a number; 0 when missing or not a number. */
    public int getInteger(int key) {
        try {
            return Integer.parseInt(values.get(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getInt(int key) {
        return getInteger(key);
    }

    public int getIntValue(int key) {
        return getInteger(key);
    }

    public int readIntAt(int key) {
        return getInteger(key);
    }

    public long getLong(int key) {
        try {
            return Long.parseLong(values.get(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public long getLongValue(int key) {
        return getLong(key);
    }

    public long readLongAt(int key) {
        return getLong(key);
    }

    public double getDouble(int key) {
        try {
            return Double.parseDouble(values.get(key));
        } catch (NumberFormatException | NullPointerException e) {
            return 0d;
        }
    }

    public byte[] getBytes(int key) {
        String value = values.get(key);
        return value == null ? null : value.getBytes(StandardCharsets.ISO_8859_1);
    }

    public int size() {
        return values.size();
    }

    public Map<Integer, String> getProperties() {
        return values;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
