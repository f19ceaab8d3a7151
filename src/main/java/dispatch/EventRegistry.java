package dispatch;

import android.util.ArrayMap;

import io.agora.rtc2.Constants;

import java.lang.reflect.Method;

/**
 * The remote video states (the engine's REMOTE_VIDEO_STATE_* values), each with the {@code @MethodId} of
 * the screen handler it goes to (AgoraVideoEventHandler's onRemoteVideoStateStopped 23, Starting 24,
 * Decoding 25 (the engine's PLAYING), Frozen 26, Failed 27); CallFragment's onRemoteVideoStateChanged looks
 * them up.
 */
public final class EventRegistry {
    /** What one engine value stands for: the annotation value of its handler, and its name. */
    public static final class Descriptor {
        public final Integer code;
        public final String text;

        public Descriptor(Integer code, String text) {
            this.code = code;
            this.text = text;
        }
    }

    public final ArrayMap<Integer, Descriptor> descriptors = new ArrayMap<>();
    /** The handler found on a target for a code (keyed by target and code), so the lookup runs once. */
    public final ArrayMap<String, Method> methods = new ArrayMap<>();

    private void put(int value, int code, String text) {
        descriptors.put(value, new Descriptor(code, text));
    }

    public EventRegistry() {
        put(Constants.REMOTE_VIDEO_STATE_STOPPED, 23, "REMOTE_VIDEO_STATE_STOPPED");
        put(Constants.REMOTE_VIDEO_STATE_STARTING, 24, "REMOTE_VIDEO_STATE_STARTING");
        put(Constants.REMOTE_VIDEO_STATE_PLAYING, 25, "REMOTE_VIDEO_STATE_PLAYING");
        put(Constants.REMOTE_VIDEO_STATE_FROZEN, 26, "REMOTE_VIDEO_STATE_FROZEN");
        put(Constants.REMOTE_VIDEO_STATE_FAILED, 27, "REMOTE_VIDEO_STATE_FAILED");
    }
}
