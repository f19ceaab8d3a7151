package outline;

import android.os.Bundle;

import com.prirerex.lib.wire.publish.NetException;

import StringDecoder.StringDecoder;
import app.core4.Logger;

/**
 * Small arithmetic shared by the scroll physics.
 */
public final class Outlines {

    private Outlines() {
    }

    /**
     * {@code (a - b) * scale + offset}: FlingScroller's viscous-fluid tail, where the decaying part
     * {@code 1 - e^(1 - x)} is scaled into the range that starts at the offset.
     */
    public static float scaleAndOffset(float a, float b, float scale, float offset) {
        return (a - b) * scale + offset;
    }

    /** Puts two string extras into {@code bundle} (the keys are the literals the callers pass). */
    public static void putTwoStrings(String key1, Bundle bundle, String value1, String key2, String value2) {
        bundle.putString(StringDecoder.decode(key1), value1);
        bundle.putString(StringDecoder.decode(key2), value2);
    }

    /** Logs a failed request's {@link NetException} under {@code tag}: the label, then the error. */
    public static void logNetError(String label, StringBuilder builder, NetException error, Logger logger, String tag) {
        builder.append(StringDecoder.decode(label)).append(error);
        logger.e(tag, builder.toString());
    }
}
