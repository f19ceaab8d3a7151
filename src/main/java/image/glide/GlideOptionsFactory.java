/*
 * Supplies Glide's default request options, choosing the bitmap and GIF decode format and the size
 * multiplier from the device tier and the optional MemoryCallbacks.settings. The other static
 * methods are small text helpers. They append decoded and raw pieces to a caller's StringBuilder
 * and then return or log its whole contents, or they put two entries into an EventBuilder.
 */
package image.glide;

import config.ConfigStore;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import app.text.StringUtils;
import StringDecoder.StringDecoder;

import android.util.Log;

import app.analytics4.EventBuilder;
import app.memory.DeviceTier;
import app.memory.MemoryCallbacks;

import com.netease.nimlib.log.tagged.a;

public final class GlideOptionsFactory implements com.bumptech.glide.Glide.RequestOptionsFactory {

    /**
     * Appends the decoded s, then suffix as given. The result is the builder's entire text,
     * including anything already in it.
     */
    public static String appendAndReturn(String s, StringBuilder builder, String suffix) {
        builder.append(StringDecoder.decode(s));
        builder.append(suffix);
        return builder.toString();
    }

    /** Same as appendAndReturn: the decoded text, then the value, as the game bridges' log lines call it. */
    public static String appendDecoded(String s, StringBuilder builder, String value) {
        return appendAndReturn(s, builder, value);
    }

    /**
     * Decodes s and appends it, then appends the boolean as true or false, then passes tag and the
     * full builder text to a.d.
     */
    public static void appendAndLogDebug(String s, StringBuilder builder, boolean flag, String tag) {
        builder.append(StringDecoder.decode(s));
        builder.append(flag);
        a.d(tag, builder.toString());
    }

    public static String appendErrorMessage(String s, StringBuilder builder, Exception e) {
        builder.append(StringDecoder.decode(s));
        builder.append(e.getMessage());
        return builder.toString();
    }

    /**
     * Only the second key is decoded; the first key and both values are stored as given.
     */
    public static void putTwoParams(EventBuilder event, String firstKey, String firstValue, String secondKey, String secondValue) {
        event.put(firstKey, firstValue);
        event.put(StringDecoder.decode(secondKey), secondValue);
    }

    /**
     * Returns nothing. The caller reads the builder afterwards, and it now holds decoded s, the
     * flag and the decoded suffix.
     */
    public static void appendFlagAndSuffix(String s, StringBuilder builder, boolean flag, String suffix) {
        builder.append(StringDecoder.decode(s));
        builder.append(flag);
        builder.append(StringDecoder.decode(suffix));
    }

    /**
     * Defaults are RGB_565 at full size (1.0). If any exception is thrown inside the try, it is
     * logged, and the format and multiplier set before the failure are kept.
     */
    @Override
    public RequestOptions build() {
        DecodeFormat f = DecodeFormat.PREFER_RGB_565;
        float m = 1.0f;
        try {
            int deviceLevel = DeviceTier.getDeviceTier(MemoryCallbacks.appContext);
            String deviceModelName = MemoryCallbacks.settings != null && MemoryCallbacks.settings.prefix != null ? MemoryCallbacks.settings.prefix : StringDecoder.decode("");
            // ARGB_8888 is chosen only when the configured prefix is non-empty and
            // StringUtils.contains finds the tier's decimal text in it; for example, tier 2 is
            // looked up as "2".
            if (deviceModelName.length() > 0 && StringUtils.contains(deviceModelName, (String.valueOf(deviceLevel)), false)) {
                f = DecodeFormat.PREFER_ARGB_8888;
            }
            // Tiers 0 to 2 take the matching settings ratio or, when there are no settings, 0.7,
            // 0.75 or 0.8. Tier 3 keeps 1.0 unless settings supply maxRatio. Any other tier keeps
            // 1.0.
            switch (deviceLevel) {
                default:
                    break;
                case 3:
                    if (MemoryCallbacks.settings != null) {
                        m = MemoryCallbacks.settings.maxRatio;
                    }
                    break;
                case 2:
                    if (MemoryCallbacks.settings != null) {
                        m = MemoryCallbacks.settings.clearRatio;
                    } else {
                        m = 0.8f;
                    }
                    break;
                case 1:
                    if (MemoryCallbacks.settings != null) {
                        m = MemoryCallbacks.settings.trimRatio;
                    } else {
                        m = 0.75f;
                    }
                    break;
                case 0:
                    if (MemoryCallbacks.settings != null) {
                        m = MemoryCallbacks.settings.lowMemoryRatio;
                    } else {
                        m = 0.7f;
                    }
                    break;
            }
            if (MemoryCallbacks.settings != null && MemoryCallbacks.settings.enabled) {
                Log.d(StringDecoder.decode("MtearenpOMgomayr"), new StringBuilder()
                        .append("format:")
                        .append(f)
                        .append(" sizeM:")
                        .append(m)
                        .append(" deviceLevel:")
                        .append(deviceLevel)
                        .toString());
            }
        } catch (Exception e) {
            Log.e(StringDecoder.decode("MtearenpOMgomayr"), "getGlideRequestOptionsFactory, e:" + e.getMessage(), e);
        }

        BaseRequestOptions<?> request = new RequestOptions();
        com.bumptech.glide.util.Preconditions.checkNotNull(f);
        // Downsampler and GifOptions get the same format. Glide's sizeMultiplier rejects values
        // outside 0 to 1, so configured ratios must stay in that range, since this call sits
        // outside the try.
        return ((RequestOptions) request.set(Downsampler.DECODE_FORMAT, f).set(GifOptions.DECODE_FORMAT, f)).sizeMultiplier(m);
    }

    /** appendErrorMessage under the name the request and sync error paths call. */
    public static String appendException(String s, StringBuilder builder, Exception e) {
        return appendErrorMessage(s, builder, e);
    }

    /** appendAndLogDebug under the name the IM SDK's A/B settings log call. */
    public static void logBoolean(String s, StringBuilder builder, boolean flag, String tag) {
        appendAndLogDebug(s, builder, flag, tag);
    }

    /** appendAndReturn under the name the pay and camera helpers call. */
    public static String appendPair(String s, StringBuilder builder, String suffix) {
        return appendAndReturn(s, builder, suffix);
    }
}
