/*
 * Swaps in defaults for the arguments chosen by a bit mask, then forwards all seven strings,
 * reordered, to RequestSender.send.
 */
package app.live.util;

import StringDecoder.StringDecoder;

import app.message2.AnalyticsTracker.RequestSender;

/**
 * 按位掩码为参数填入默认值后转发七个字符串参数
 */
public final class CallDispatch {
    /** Log tag of the call-event dispatch (PrivateRoomVoicePanel, RoomContainerFragment). */
    public static final String TAG = CallDispatch.class.getSimpleName();

    /**
     * Public and non-final: reassigning one changes what later calls send when bit 6, 4 or 3 is
     * set.
     */
    public static String defaultSource = StringDecoder.decode("");
    public static String defaultTarget = StringDecoder.decode("");
    public static String defaultTag = StringDecoder.decode("");

    /**
     * Bit n of callMask, for n from 0 to 6, replaces argument n+1, and higher bits are ignored.
     * Example: callMask 72 sets bits 3 and 6, so fieldDesc4 becomes defaultTag and fieldDesc7
     * becomes defaultSource.
     */
    public static void dispatchCall(String fieldDesc1, String fieldDesc2, String fieldDesc3, String fieldDesc4, String fieldDesc5, String fieldDesc6, String fieldDesc7, int callMask) {
        String fieldDesc1_ = fieldDesc1;
        String fieldDesc2_ = fieldDesc2;
        String fieldDesc3_ = fieldDesc3;
        String fieldDesc4_ = fieldDesc4;
        String fieldDesc5_ = fieldDesc5;
        String fieldDesc6_ = fieldDesc6;
        String fieldDesc7_ = fieldDesc7;

        // callMask 中某一位为 1 时，对应参数改用默认值
        if ((callMask & (1 << 0)) != 0) fieldDesc1_ = StringDecoder.decode("");
        if ((callMask & (1 << 1)) != 0) fieldDesc2_ = StringDecoder.decode("");
        if ((callMask & (1 << 2)) != 0) fieldDesc3_ = StringDecoder.decode("");
        if ((callMask & (1 << 3)) != 0) fieldDesc4_ = defaultTag;
        if ((callMask & (1 << 4)) != 0) fieldDesc5_ = defaultTarget;
        if ((callMask & (1 << 5)) != 0) fieldDesc6_ = StringDecoder.decode("");
        if ((callMask & (1 << 6)) != 0) fieldDesc7_ = defaultSource;

        // send receives the arguments in the order 4, 1, 2, 6, 5, 3, 7, not the order they arrive
        // in.
        RequestSender.send(fieldDesc4_, fieldDesc1_, fieldDesc2_, fieldDesc6_, fieldDesc5_, fieldDesc3_, fieldDesc7_);
    }
}
