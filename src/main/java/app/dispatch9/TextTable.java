package app.dispatch9;

import android.util.ArrayMap;

import io.agora.rtc2.Constants;

import java.lang.reflect.Method;

/**
 * The connection-change reasons (the engine's CONNECTION_CHANGED_* values) with their names, for
 * AgoraEventHandler's connection callback (its log line and its {@code @MethodTag} handlers). No handler
 * in the tree carries a {@code @MethodTag}, so each reason's code is its own value.
 */
public final class TextTable {
    /** What one engine value stands for: the annotation value of its handler, and its name. */
    public static final class Descriptor {
        public final Integer code;
        public final String text;

        public Descriptor(Integer code, String text) {
            this.code = code;
            this.text = text;
        }
    }

    public final ArrayMap<Integer, Descriptor> descriptors = new ArrayMap<>();
    /** The handler found on a target for a code (keyed by target and code), so the lookup runs once. */
    public final ArrayMap<String, Method> methods = new ArrayMap<>();

    private void put(int value, int code, String text) {
        descriptors.put(value, new Descriptor(code, text));
    }

    public TextTable() {
        put(Constants.CONNECTION_CHANGED_CONNECTING, Constants.CONNECTION_CHANGED_CONNECTING, "CONNECTION_CHANGED_CONNECTING");
        put(Constants.CONNECTION_CHANGED_JOIN_SUCCESS, Constants.CONNECTION_CHANGED_JOIN_SUCCESS, "CONNECTION_CHANGED_JOIN_SUCCESS");
        put(Constants.CONNECTION_CHANGED_INTERRUPTED, Constants.CONNECTION_CHANGED_INTERRUPTED, "CONNECTION_CHANGED_INTERRUPTED");
        put(Constants.CONNECTION_CHANGED_BANNED_BY_SERVER, Constants.CONNECTION_CHANGED_BANNED_BY_SERVER, "CONNECTION_CHANGED_BANNED_BY_SERVER");
        put(Constants.CONNECTION_CHANGED_JOIN_FAILED, Constants.CONNECTION_CHANGED_JOIN_FAILED, "CONNECTION_CHANGED_JOIN_FAILED");
        put(Constants.CONNECTION_CHANGED_LEAVE_CHANNEL, Constants.CONNECTION_CHANGED_LEAVE_CHANNEL, "CONNECTION_CHANGED_LEAVE_CHANNEL");
        put(Constants.CONNECTION_CHANGED_INVALID_APP_ID, Constants.CONNECTION_CHANGED_INVALID_APP_ID, "CONNECTION_CHANGED_INVALID_APP_ID");
        put(Constants.CONNECTION_CHANGED_INVALID_CHANNEL_NAME, Constants.CONNECTION_CHANGED_INVALID_CHANNEL_NAME, "CONNECTION_CHANGED_INVALID_CHANNEL_NAME");
        put(Constants.CONNECTION_CHANGED_INVALID_TOKEN, Constants.CONNECTION_CHANGED_INVALID_TOKEN, "CONNECTION_CHANGED_INVALID_TOKEN");
        put(Constants.CONNECTION_CHANGED_TOKEN_EXPIRED, Constants.CONNECTION_CHANGED_TOKEN_EXPIRED, "CONNECTION_CHANGED_TOKEN_EXPIRED");
        put(Constants.CONNECTION_CHANGED_REJECTED_BY_SERVER, Constants.CONNECTION_CHANGED_REJECTED_BY_SERVER, "CONNECTION_CHANGED_REJECTED_BY_SERVER");
        put(Constants.CONNECTION_CHANGED_SETTING_PROXY_SERVER, Constants.CONNECTION_CHANGED_SETTING_PROXY_SERVER, "CONNECTION_CHANGED_SETTING_PROXY_SERVER");
        put(Constants.CONNECTION_CHANGED_RENEW_TOKEN, Constants.CONNECTION_CHANGED_RENEW_TOKEN, "CONNECTION_CHANGED_RENEW_TOKEN");
        put(Constants.CONNECTION_CHANGED_CLIENT_IP_ADDRESS_CHANGED, Constants.CONNECTION_CHANGED_CLIENT_IP_ADDRESS_CHANGED, "CONNECTION_CHANGED_CLIENT_IP_ADDRESS_CHANGED");
        put(Constants.CONNECTION_CHANGED_KEEP_ALIVE_TIMEOUT, Constants.CONNECTION_CHANGED_KEEP_ALIVE_TIMEOUT, "CONNECTION_CHANGED_KEEP_ALIVE_TIMEOUT");
        put(Constants.CONNECTION_CHANGED_REJOIN_SUCCESS, Constants.CONNECTION_CHANGED_REJOIN_SUCCESS, "CONNECTION_CHANGED_REJOIN_SUCCESS");
        put(Constants.CONNECTION_CHANGED_LOST, Constants.CONNECTION_CHANGED_LOST, "CONNECTION_CHANGED_LOST");
        put(Constants.CONNECTION_CHANGED_ECHO_TEST, Constants.CONNECTION_CHANGED_ECHO_TEST, "CONNECTION_CHANGED_ECHO_TEST");
        put(Constants.CONNECTION_CHANGED_CLIENT_IP_ADDRESS_CHANGED_BY_USER, Constants.CONNECTION_CHANGED_CLIENT_IP_ADDRESS_CHANGED_BY_USER, "CONNECTION_CHANGED_CLIENT_IP_ADDRESS_CHANGED_BY_USER");
        put(Constants.CONNECTION_CHANGED_SAME_UID_LOGIN, Constants.CONNECTION_CHANGED_SAME_UID_LOGIN, "CONNECTION_CHANGED_SAME_UID_LOGIN");
        put(Constants.CONNECTION_CHANGED_TOO_MANY_BROADCASTERS, Constants.CONNECTION_CHANGED_TOO_MANY_BROADCASTERS, "CONNECTION_CHANGED_TOO_MANY_BROADCASTERS");
    }
}
