/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nimlib.apm.model.BaseEventModel;
import com.netease.nimlib.report.extension.EventExtension;

import java.util.Map;

/**
 * The report of one received message (MessageReportTracker): which message, from and to whom,
 * when it was sent, received and given its status, the app's foreground/background times, and
 * the acknowledgement the server got.
 */
public class MessageReport extends BaseEventModel<EventExtension> {

    private String serverId;
    private String uuid;
    private com.netease.nimlib.session.TimeConsumingStatistics timeConsumingStatistics;
    private long sendTime;
    private long receiveTime;
    private long statusTime;
    private int code;
    private boolean ignored;
    private String fromAccount;
    private String toAccount;
    private int sessionType;
    private long chatRoomId;
    private String teamId;
    private String deviceId;
    private Object biz;
    private long timeOffset;
    private long foregroundTime;
    private long backgroundTime;
    private int ackCode;
    private String failReason;
    private long ackTime;

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setTimeConsumingStatistics(com.netease.nimlib.session.TimeConsumingStatistics timeConsumingStatistics) {
        this.timeConsumingStatistics = timeConsumingStatistics;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public long getStatusTime() {
        return statusTime;
    }

    public void setStatusTime(long statusTime) {
        this.statusTime = statusTime;
    }

    /** Send, receive and status times are all set (positive). */
    public boolean isTimeValid() {
        return sendTime > 0 && receiveTime > 0 && statusTime > 0;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIgnored(boolean ignored) {
        this.ignored = ignored;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setToAccount(String toAccount) {
        this.toAccount = toAccount;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public void setChatRoomId(long chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setBiz(Object biz) {
        this.biz = biz;
    }

    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }

    public void setForegroundTime(long foregroundTime) {
        this.foregroundTime = foregroundTime;
    }

    public void setBackgroundTime(long backgroundTime) {
        this.backgroundTime = backgroundTime;
    }

    public void setAckCode(int ackCode) {
        this.ackCode = ackCode;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setAckTime(long ackTime) {
        this.ackTime = ackTime;
    }

    @Override
    public Map<String, Object> toMap(Map<String, Object> map) {
        map.put("server_id", serverId);
        map.put("uuid", uuid);
        if (timeConsumingStatistics != null) {
            map.put("time_consuming", timeConsumingStatistics.toJson().toString());
        }
        map.put("send_time", sendTime);
        map.put("receive_time", receiveTime);
        map.put("status_time", statusTime);
        map.put("code", code);
        map.put("ignored", ignored);
        map.put("from_account", fromAccount);
        map.put("to_account", toAccount);
        map.put("session_type", sessionType);
        if (chatRoomId != 0) {
            map.put("chat_room_id", chatRoomId);
        }
        if (teamId != null) {
            map.put("team_id", teamId);
        }
        map.put("device_id", deviceId);
        if (biz != null) {
            map.put("biz", String.valueOf(biz));
        }
        map.put("time_offset", timeOffset);
        map.put("foreground_time", foregroundTime);
        map.put("background_time", backgroundTime);
        map.put("ack_code", ackCode);
        if (failReason != null) {
            map.put("fail_reason", failReason);
        }
        map.put("ack_time", ackTime);
        return map;
    }

    @Override
    public String getEventKey() {
        return "msg_receive";
    }

    @Override
    public Parcelable.Creator<EventExtension> getCreator() {
        return EXTENSION_CREATOR;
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
