/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.chatroom.model;

/** The results of one CDN address's chat-room polls in the current report window (ChatRoomCdnManager). */
public class ChatRoomStats {

    private int successCount;
    private int failureCount;
    private long totalRoundtripTime;

    /** Counts one poll: its outcome and how long the request took. */
    public synchronized void addResult(boolean success, int roundtripTime) {
        if (success) {
            successCount++;
        } else {
            failureCount++;
        }
        totalRoundtripTime += roundtripTime;
    }
}
