/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.session.Message2;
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

    /**
     * The session as a recent-list entry, read from its last message (no unread count is known here).
     * Without a readable last message, only the session id and time are filled.
     */
    public RecentContact toRecentContact() {
        IMMessage m = MessageBuilder.createFromJson(lastMsg);
        if (m == null) {
            return new Message2(sessionId, null, null, null, null, null, null, null, null, 0, updateTime);
        }
        return new Message2(m.getSessionId() != null ? m.getSessionId() : sessionId, m.getSessionType(), m.getUuid(),
                m.getFromAccount(), m.getContent(), m.getMsgType(), m.getStatus(), m.getAttachment(),
                m.getRemoteExtension(), 0, updateTime);
    }
}
