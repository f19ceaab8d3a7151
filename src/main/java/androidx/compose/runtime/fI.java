/*
 * Bundles a few static arithmetic, string and logging helpers with three small factory roles. It
 * acts as a number formatter that zero-pads values below ten and as an extractor factory that
 * builds one new Mp4Extractor per call. It also acts as a creator that rebuilds a
 * Player.PositionInfo from a Bundle. The instance methods keep no state, so one instance can serve
 * all three roles.
 */
package androidx.compose.runtime;

import android.net.Uri;
import android.os.Bundle;

import com.prirerex.lite.vibe.app.lib_commons.thirdlib.timepicker.DateTimePicker;
import com.prirerex.lite.vibe.app.lib_commons.thirdlib.timepicker.number_picker.NumberPicker;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.util.Log;

import app.core4.Logger;
import StringDecoder.StringDecoder;

import java.util.List;
import java.util.Map;

public final class fI implements NumberPicker.Formatter, Bundleable.Creator, ExtractorsFactory {
    public static int fE(int value, int factor, int offset, int extra) {
        // Plain int arithmetic: (3, 4, 5, 6) gives 3*4+5+6 = 23, and results past the int range
        // wrap silently.
        return value * factor + offset + extra;
    }

    public static int combineListHash(List list, int seed, int multiplier) {
        // The seed is added before multiplying: a list hash of 10, seed 1 and multiplier 31 gives
        // 341.
        return (list.hashCode() + seed) * multiplier;
    }

    public static void jh(String prefix, int number, String tag) {
        Log.w(tag, prefix + number);
    }

    public static void appendFlagAndLabel(StringBuilder builder, boolean flag, String encoded) {
        builder.append(flag);
        builder.append(StringDecoder.decode(encoded));
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static void appendFlagAndLog(StringBuilder builder, boolean flag, Logger logger, String tag) {
        builder.append(flag);
        logger.d(tag, builder.toString());
    }

    @Override
    public Extractor[] createExtractors() {
        return new Extractor[]{new Mp4Extractor()};
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return Player.PositionInfo.CREATOR.fromBundle(bundle);
    }

    @Override
    public String format(int value) {
        fI formatter = DateTimePicker.twoDigitFormatter;
        String text = String.valueOf(value);
        // Values below 10 get a leading zero, so 7 becomes "07" while 12 stays "12".
        return value < 10 ? concat("0", text) : text;
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The Uri and headers map are ignored, so the result matches the no-argument overload.
        return createExtractors();
    }
}
