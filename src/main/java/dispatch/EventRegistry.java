package dispatch;

import app.dispatch9.HandlerTable;

import io.agora.rtc2.Constants;

/**
 * The remote video states (the engine's REMOTE_VIDEO_STATE_* values), each with the {@code @MethodId} of
 * the screen handler it goes to (AgoraVideoEventHandler's onRemoteVideoStateStopped 23, Starting 24,
 * Decoding 25 (the engine's PLAYING), Frozen 26, Failed 27); CallFragment's onRemoteVideoStateChanged looks
 * them up.
 */
public final class EventRegistry extends HandlerTable {
    public EventRegistry() {
        put(Constants.REMOTE_VIDEO_STATE_STOPPED, 23, "REMOTE_VIDEO_STATE_STOPPED");
        put(Constants.REMOTE_VIDEO_STATE_STARTING, 24, "REMOTE_VIDEO_STATE_STARTING");
        put(Constants.REMOTE_VIDEO_STATE_PLAYING, 25, "REMOTE_VIDEO_STATE_PLAYING");
        put(Constants.REMOTE_VIDEO_STATE_FROZEN, 26, "REMOTE_VIDEO_STATE_FROZEN");
        put(Constants.REMOTE_VIDEO_STATE_FAILED, 27, "REMOTE_VIDEO_STATE_FAILED");
    }
}
