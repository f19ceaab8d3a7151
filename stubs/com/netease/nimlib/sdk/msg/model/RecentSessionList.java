/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.List;

/** One page of the server's conversation list. */
public class RecentSessionList implements Serializable {
    private final boolean hasMore;
    private final List<RecentSession> sessionList;

    public RecentSessionList(boolean hasMore, List<RecentSession> sessionList) {
        this.hasMore = hasMore;
        this.sessionList = sessionList;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public List<RecentSession> getSessionList() {
        return sessionList;
    }
}
