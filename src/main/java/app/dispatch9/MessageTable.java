package app.dispatch9;

import io.agora.rtc2.Constants;

/**
 * The last-mile quality values (the engine's QUALITY_*), all going to the one handler marked
 * {@code @MethodSlot(1011)} (AgoraOtherEventHandler.onLastMileQuality, told the name and the value);
 * CallFragment's quality callback looks them up.
 */
public final class MessageTable extends HandlerTable {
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
