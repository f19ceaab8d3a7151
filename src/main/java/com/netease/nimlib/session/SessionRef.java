/*
 * Holds a session's type, target id and timestamp and converts it to and from a tagged LoginPacket
 * and a JSON object. Packet output is all-or-nothing, while fromJson rejects any object that lacks
 * a key, has an unknown type or has an empty target.
 */
package com.netease.nimlib.session;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.netease.nimlib.push.packet.marshal.LoginPacket;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.json.JSONObject;

public class SessionRef {
    private SessionTypeEnum sessionType;
    private String targetId;
    private long timestamp;

    public SessionRef() {
    }

    /**
     * lastTs is unboxed into a long, so passing null throws NullPointerException.
     */
    public SessionRef(SessionTypeEnum sessionType, String targetId, Long lastTs) {
        this.sessionType = sessionType;
        this.targetId = targetId;
        this.timestamp = lastTs;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public LoginPacket toPacket() {
        LoginPacket packet = new LoginPacket();
        // Tags 1 to 3 are written only when both target and type are set; otherwise the packet is
        // empty. Tag 1 holds 1 for Team and 0 for every other type.
        if (!TextUtils.isEmpty(targetId) && sessionType != null) {
            packet.put(1, sessionType == SessionTypeEnum.Team ? 1 : 0);
            packet.put(2, targetId);
            packet.put(3, timestamp);
        }

        return packet;
    }

    public JSONObject toJson() {
        JSONObject jo = new JSONObject();

        try {
            // Type and target are omitted when unset, and fromJson rejects such output because it
            // needs all three keys.
            if (sessionType != null) {
                jo.put(StringDecoder.decode("tyep"), sessionType.getValue());
            }

            if (!TextUtils.isEmpty(targetId)) {
                jo.put(StringDecoder.decode("treatg"), targetId);
            }

            jo.put(StringDecoder.decode("tpieatmms"), timestamp);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return jo;
    }

    /**
     * A non-null packet always yields an object, even when tags 1 and 2 are absent, leaving type
     * and target null.
     */
    public static SessionRef fromPacket(LoginPacket packet) {
        if (packet != null) {
            SessionRef sessionRef = new SessionRef();

            if (packet.contains(1)) {
                int val = packet.getInteger(1);
                SessionTypeEnum type = SessionTypeEnum.typeOfValue(val);
                sessionRef.setSessionType(type);
            }

            if (packet.contains(2)) {
                sessionRef.setTargetId(packet.getString(2));
            }

            // Unlike tags 1 and 2, the timestamp is read without a contains check.
            sessionRef.setTimestamp(packet.getLong(3));

            return sessionRef;
        }

        return null;
    }

    public static SessionRef fromJson(JSONObject jo) {
        if (jo != null) {
            try {
                if (!jo.has(StringDecoder.decode("tyep"))) {
                    return null;
                }

                if (!jo.has(StringDecoder.decode("treatg"))) {
                    return null;
                }

                if (!jo.has(StringDecoder.decode("tpieatmms"))) {
                    return null;
                }

                SessionTypeEnum type;

                int typeValue = jo.getInt(StringDecoder.decode("tyep"));
                // Only the P2P and Team values are accepted; any other type value yields null.
                if (SessionTypeEnum.P2P.getValue() == typeValue) {
                    type = SessionTypeEnum.P2P;
                } else if (SessionTypeEnum.Team.getValue() == typeValue) {
                    type = SessionTypeEnum.Team;
                } else {
                    return null;
                }

                String targetId = jo.optString(StringDecoder.decode("treatg"));
                if (TextUtils.isEmpty(targetId)) {
                    return null;
                }

                long ts = jo.optLong(StringDecoder.decode("tpieatmms"));

                return new SessionRef(type, targetId, ts);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
