/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.session.reliable;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.GetMessagesDynamicallyParam;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.SessionKeys;

import java.util.List;

/**
 * A segment of a session's history known to be complete locally: from a start message (time, server
 * id, uuid) to an end message. Saved segments carry the row id they were stored under.
 */
public class SessionInfo {
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private Long rowId;
    private long startTime;
    private long startServerId;
    private String startUuid;
    private long endTime;
    private long endServerId;
    private String endUuid;

    public SessionInfo(String sessionId, SessionTypeEnum sessionType) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
    }

    /** A one-message segment, null without a session or a time. */
    public static SessionInfo of(String sessionId, SessionTypeEnum sessionType, long time, long serverId, String uuid) {
        if (TextUtils.isEmpty(sessionId) || sessionType == null || time <= 0) {
            return null;
        }
        SessionInfo info = new SessionInfo(sessionId, sessionType);
        info.setStart(time, serverId, uuid);
        info.setEnd(time, serverId, uuid);
        return info;
    }

    public static SessionInfo of(String sessionId, SessionTypeEnum sessionType, long time) {
        return of(sessionId, sessionType, time, 0, null);
    }

    /**
     * The segment spanning the messages (earliest to latest), null when there are none or they name
     * no session. The tree's one caller passes true as the second argument and does not tell
     * what it selects; the span is the same either way.
     */
    public static SessionInfo fromPackets(List<IMMessageImpl> messages, boolean flag) {
        if (messages == null || messages.isEmpty()) {
            return null;
        }
        IMMessageImpl first = null;
        IMMessageImpl last = null;
        for (IMMessageImpl message : messages) {
            if (message == null) {
                continue;
            }
            if (first == null || message.getTime() < first.getTime()) {
                first = message;
            }
            if (last == null || message.getTime() > last.getTime()) {
                last = message;
            }
        }
        if (first == null) {
            return null;
        }
        SessionInfo info = of(first.getSessionId(), first.getSessionType(), first.getTime(), first.getServerId(), first.getUuid());
        if (info != null) {
            info.setEnd(last.getTime(), last.getServerId(), last.getUuid());
        }
        return info;
    }

    /** The query's own time range, null when the query names no session. */
    public static SessionInfo fromParam(GetMessagesDynamicallyParam param) {
        if (param == null || !param.isValid()) {
            return null;
        }
        SessionInfo info = new SessionInfo(param.getSessionId(), param.getSessionType());
        info.setStart(param.getFromTime(), 0, null);
        info.setEnd(param.getToTime(), 0, null);
        return info;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getSessionKey() {
        return SessionKeys.build(sessionType, sessionId);
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public void setStart(long time, long serverId, String uuid) {
        startTime = time;
        startServerId = serverId;
        startUuid = uuid;
    }

    public void setEnd(long time, long serverId, String uuid) {
        endTime = time;
        endServerId = serverId;
        endUuid = uuid;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStartServerId() {
        return startServerId;
    }

    public String getStartUuid() {
        return startUuid;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getEndServerId() {
        return endServerId;
    }

    public String getEndUuid() {
        return endUuid;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(sessionId) && sessionType != null;
    }

    public boolean hasRange() {
        return startTime > 0 && endTime >= startTime;
    }

    private boolean sameSession(SessionInfo other) {
        return other != null && sessionType == other.sessionType && TextUtils.equals(sessionId, other.sessionId);
    }

    /** Same session, and the other segment lies inside this one. */
    public boolean covers(SessionInfo other) {
        return sameSession(other) && hasRange() && other.hasRange()
                && startTime <= other.startTime && endTime >= other.endTime;
    }

    /** Same session and overlapping or touching ranges: widens this segment to both; false leaves it unchanged. */
    public boolean mergeWith(SessionInfo other) {
        if (!sameSession(other) || !other.hasRange()) {
            return false;
        }
        if (!hasRange()) {
            setStart(other.startTime, other.startServerId, other.startUuid);
            setEnd(other.endTime, other.endServerId, other.endUuid);
            return true;
        }
        if (other.startTime > endTime || other.endTime < startTime) {
            return false;
        }
        if (other.startTime < startTime) {
            setStart(other.startTime, other.startServerId, other.startUuid);
        }
        if (other.endTime > endTime) {
            setEnd(other.endTime, other.endServerId, other.endUuid);
        }
        return true;
    }

    @Override
    public String toString() {
        return "SessionInfo{" + getSessionKey() + ", row=" + rowId + ", " + startTime + ".." + endTime + "}";
    }
}
