/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.push.packet.property.LoginPacket;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

/**
 * One message the account deleted for itself only (told by the server). The tree gives no tags
 * for its fields in the packet: they are numbered 1..7 in the order MessageDeleteHandler first
 * reads them (time, session id, session type, client id, create time, sender, server id). No
 * server here sends it; the numbers only have to be consistent.
 */
public class MsgDeleteSelfOption implements Serializable {

    private final long time;
    private final String sessionId;
    private final SessionTypeEnum type;
    private final String deleteMsgClientId;
    private final long deleteMsgCreateTime;
    private final String from;
    private final String deleteMsgServerId;

    public MsgDeleteSelfOption(LoginPacket packet) {
        this.time = packet.getLong(1);
        this.sessionId = packet.getString(2);
        this.type = packet.has(3) ? SessionTypeEnum.typeOfValue(packet.getInteger(3)) : null;
        this.deleteMsgClientId = packet.getString(4);
        this.deleteMsgCreateTime = packet.getLong(5);
        this.from = packet.getString(6);
        this.deleteMsgServerId = packet.getString(7);
    }

    /** When the deletion happened. */
    public long getTime() {
        return time;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getType() {
        return type;
    }

    /** The deleted message's client id (uuid). */
    public String getDeleteMsgClientId() {
        return deleteMsgClientId;
    }

    public long getDeleteMsgCreateTime() {
        return deleteMsgCreateTime;
    }

    /** The deleted message's sender. */
    public String getFrom() {
        return from;
    }

    /** The deleted message's server id, as text. */
    public String getDeleteMsgServerId() {
        return deleteMsgServerId;
    }
}
