/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.session;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The timing of one sent message (MessageReporter, ChatRoomMessageSender, MessageJsonConverter):
 * when sending started, how long the preparation took and when its packet went out. It travels
 * with the message as JSON text.
 */
public class TimeConsumingStatistics {

    private static final String KEY_START = "start_time";
    private static final String KEY_CONSUMING = "consuming_time";
    private static final String KEY_PACKET_SEND = "packet_send_time";

    private long startTime;

    private long consumingTime;

    private long packetSendTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getConsumingTime() {
        return consumingTime;
    }

    public void setConsumingTime(long consumingTime) {
        this.consumingTime = consumingTime;
    }

    public long getPacketSendTime() {
        return packetSendTime;
    }

    public void setPacketSendTime(long packetSendTime) {
        this.packetSendTime = packetSendTime;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_START, startTime);
            json.put(KEY_CONSUMING, consumingTime);
            json.put(KEY_PACKET_SEND, packetSendTime);
        } catch (JSONException ignored) {
            // put only fails for non-finite doubles; these are longs.
        }
        return json;
    }

    /** The same as {@link #toJson()}. */
    public JSONObject toJsonObject() {
        return toJson();
    }

    /** Statistics read from their JSON text; empty (all 0) for null or unreadable text. */
    public static TimeConsumingStatistics parse(String text) {
        TimeConsumingStatistics stats = new TimeConsumingStatistics();
        if (text == null || text.isEmpty()) {
            return stats;
        }
        try {
            JSONObject json = new JSONObject(text);
            stats.startTime = json.optLong(KEY_START);
            stats.consumingTime = json.optLong(KEY_CONSUMING);
            stats.packetSendTime = json.optLong(KEY_PACKET_SEND);
        } catch (JSONException ignored) {
            // Unreadable text gives empty statistics.
        }
        return stats;
    }
}
