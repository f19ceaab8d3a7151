/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg.model;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/** A query for a session's messages in a time range, read from an optional anchor message in one direction. */
public class GetMessagesDynamicallyParam {
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final long fromTime;
    private final long toTime;
    private final long anchorServerId;
    private final String anchorClientId;
    private final int limit;
    private final GetMessageDirectionEnum direction;
    private final IMMessage anchor;

    public GetMessagesDynamicallyParam(String sessionId, SessionTypeEnum sessionType, long fromTime, long toTime,
                                       long anchorServerId, String anchorClientId, int limit,
                                       GetMessageDirectionEnum direction, IMMessage anchor) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.anchorServerId = anchorServerId;
        this.anchorClientId = anchorClientId;
        this.limit = limit;
        this.direction = direction;
        this.anchor = anchor;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public long getFromTime() {
        return fromTime;
    }

    public long getToTime() {
        return toTime;
    }

    public long getAnchorServerId() {
        return anchorServerId;
    }

    public String getAnchorClientId() {
        return anchorClientId;
    }

    public int getLimit() {
        return limit;
    }

    public GetMessageDirectionEnum getDirection() {
        return direction;
    }

    public IMMessage getAnchor() {
        return anchor;
    }

    /** A session is named (id and type). */
    public boolean isValid() {
        return !TextUtils.isEmpty(sessionId) && sessionType != null;
    }
}
