package app.dispatch9;

import android.util.ArrayMap;

import io.agora.rtc2.Constants;

import java.lang.reflect.Method;

/**
 * The last-mile quality values (the engine's QUALITY_*), all going to the one handler marked
 * {@code @MethodSlot(1011)} (AgoraOtherEventHandler.onLastMileQuality, told the name and the value);
 * CallFragment's quality callback looks them up.
 */
public final class MessageTable {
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

    public MessageTable() {
        put(Constants.QUALITY_UNKNOWN, 1011, "QUALITY_UNKNOWN");
        put(Constants.QUALITY_EXCELLENT, 1011, "QUALITY_EXCELLENT");
        put(Constants.QUALITY_GOOD, 1011, "QUALITY_GOOD");
        put(Constants.QUALITY_POOR, 1011, "QUALITY_POOR");
        put(Constants.QUALITY_BAD, 1011, "QUALITY_BAD");
        put(Constants.QUALITY_VBAD, 1011, "QUALITY_VBAD");
        put(Constants.QUALITY_DOWN, 1011, "QUALITY_DOWN");
        put(Constants.QUALITY_UNSUPPORTED, 1011, "QUALITY_UNSUPPORTED");
        put(Constants.QUALITY_DETECTING, 1011, "QUALITY_DETECTING");
    }
}
