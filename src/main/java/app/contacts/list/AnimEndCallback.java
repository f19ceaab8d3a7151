package app.contacts.list;

/**
 * The session host MessageClickListener asks whether a message's session is the one already open
 * (then the click opens nothing). Declared nowhere in the tree; written from that one reader
 * (nothing constructs the listener yet): it holds the open session's id.
 */
public final class AnimEndCallback {
    public final String currentSessionId;

    public AnimEndCallback(String currentSessionId) {
        this.currentSessionId = currentSessionId;
    }

    /** Whether sessionId is the host's open session (false for a null host or id). */
    public static boolean isCurrentSession(AnimEndCallback host, String sessionId) {
        return host != null && sessionId != null && sessionId.equals(host.currentSessionId);
    }
}
