/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nimlib.apm.model.BaseEventModel;
import com.netease.nimlib.report.extension.EventExtension;

import java.util.Map;

/**
 * The report of one sent message (MessageReporter): which message, between whom, the session
 * kind, the times of its sending steps, and the server's answer.
 */
public class MessageSendEventModel extends BaseEventModel<EventExtension> {

    private String msgId;
    private long msgTime;
    private String fromAccount;
    private String toAccount;
    private String teamId;
    private long roomId;
    private int sessionType;
    private String deviceId;
    private Object bizInfo;
    private long sendStartTime;
    private long packStartTime;
    private long packetSendTime;
    private long consumingTime;
    private int code;
    private String description;
    private String serverId;

    public static MessageSendEventModel obtain() {
        return new MessageSendEventModel();
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setToAccount(String toAccount) {
        this.toAccount = toAccount;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setBizInfo(Object bizInfo) {
        this.bizInfo = bizInfo;
    }

    public void setSendStartTime(long sendStartTime) {
        this.sendStartTime = sendStartTime;
    }

    public void setPackStartTime(long packStartTime) {
        this.packStartTime = packStartTime;
    }

    public void setPacketSendTime(long packetSendTime) {
        this.packetSendTime = packetSendTime;
    }

    public void setConsumingTime(long consumingTime) {
        this.consumingTime = consumingTime;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    @Override
    public Map<String, Object> toMap(Map<String, Object> map) {
        map.put("msg_id", msgId);
        map.put("msg_time", msgTime);
        map.put("from_account", fromAccount);
        if (toAccount != null) {
            map.put("to_account", toAccount);
        }
        if (teamId != null) {
            map.put("team_id", teamId);
        }
        if (roomId != 0) {
            map.put("room_id", roomId);
        }
        map.put("session_type", sessionType);
        map.put("device_id", deviceId);
        if (bizInfo != null) {
            map.put("biz_info", String.valueOf(bizInfo));
        }
        map.put("send_start_time", sendStartTime);
        map.put("pack_start_time", packStartTime);
        map.put("packet_send_time", packetSendTime);
        map.put("consuming_time", consumingTime);
        map.put("start_time", getStartTime());
        map.put("stop_time", getStopTime());
        map.put("code", code);
        if (description != null) {
            map.put("description", description);
        }
        if (serverId != null) {
            map.put("server_id", serverId);
        }
        return map;
    }

    @Override
    public Parcelable.Creator<EventExtension> getCreator() {
        return EXTENSION_CREATOR;
    }

    @Override
    public String getEventKey() {
        return "msg_send";
    }

    private static final Parcelable.Creator<EventExtension> EXTENSION_CREATOR = new Parcelable.Creator<EventExtension>() {
        @Override
        public EventExtension createFromParcel(Parcel in) {
            EventExtension extension = new EventExtension();
            extension.readFromParcel(in);
            return extension;
        }

        @Override
        public EventExtension[] newArray(int size) {
            return new EventExtension[size];
        }
    };
}
