/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.net.trace;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the link's login timeouts and network errors (PushLoginManager records them) and, per chat-room link
 * address, the broken links and enter timeouts (ChatRoomManager records them); nothing reports them.
 */
public final class TraceRecorder {

    private static final TraceRecorder INSTANCE = new TraceRecorder();

    private final AtomicInteger timeouts = new AtomicInteger();
    private final AtomicInteger networkErrors = new AtomicInteger();
    private final Map<String, AtomicInteger> brokenLinks = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> enterTimeouts = new ConcurrentHashMap<>();

    private TraceRecorder() {
    }

    public static TraceRecorder getInstance() {
        return INSTANCE;
    }

    public void recordTimeout() {
        timeouts.incrementAndGet();
    }

    public void recordNetworkError() {
        networkErrors.incrementAndGet();
    }

    /** A chat room's link at linkAddress broke (roomId is the room it served). */
    public void onLinkBroken(String linkAddress, String roomId) {
        brokenLinks.computeIfAbsent(linkAddress, k -> new AtomicInteger()).incrementAndGet();
    }

    /** No enter response came over the link at linkAddress in time. */
    public void onEnterTimeout(String linkAddress, String roomId) {
        enterTimeouts.computeIfAbsent(linkAddress, k -> new AtomicInteger()).incrementAndGet();
    }
}
