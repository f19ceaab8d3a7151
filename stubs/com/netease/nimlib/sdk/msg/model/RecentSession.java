/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/** A conversation as the server lists it, with its last message. */
public class RecentSession implements Serializable {
    private final String sessionId;
    private final long updateTime;
    private final String ext;
    private final String lastMsg;

    public RecentSession(String sessionId, long updateTime, String ext, String lastMsg) {
        this.sessionId = sessionId;
        this.updateTime = updateTime;
        this.ext = ext;
        this.lastMsg = lastMsg;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getExt() {
        return ext;
    }

    /** The session's last message as JSON (MessageBuilder.createFromJson reads it). */
    public String getLastMsg() {
        return lastMsg;
    }
}
