/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.chatroom.model.ChatRoomStats;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One report window of chat-room CDN polling, handed to the chat-room observers: the per-address stats and the count
 * of failed fetches. The stats are copied, as the manager clears its map right after building this.
 */
public class CdnRequestData implements Serializable {

    private final Map<String, ChatRoomStats> stats;
    private final int failedCount;

    public CdnRequestData(Map<String, ChatRoomStats> stats, int failedCount) {
        this.stats = stats == null ? new HashMap<>() : new HashMap<>(stats);
        this.failedCount = failedCount;
    }
}
