/*
 * Turns payload bytes into a String according to the codec: JSON through AppUtils.bytesToString,
 * PROTOBUF through TextCharsets.DEFAULT.
 */
package app.codec2;

import app.api2.Codec;
import app.game.AppUtils;

import charsets.TextCharsets;

import kotlin.NoWhenBranchMatchedException;

public final class PayloadStringConverter implements Defaults {
    public static final PayloadStringConverter INSTANCE = new PayloadStringConverter();

    public final String decode(byte[] bytes, Codec codec) {
        // A null codec throws NullPointerException before any branch is chosen; any other unlisted
        // codec throws NoWhenBranchMatchedException.
        switch (codec) {
            case JSON: return AppUtils.bytesToString(bytes);
            case PROTOBUF: return new String(bytes, TextCharsets.DEFAULT);
            default: throw new NoWhenBranchMatchedException();
        }
    }
}
