package app.state;

import app.format.AudioFormatInfo;

import java.util.List;

/**
 * Whether the format one pin of the media pipeline offers fits a format the other pin accepts,
 * and if not, the first difference found: media kind, then sub type, then (for audio) sample
 * format, channel count and sample rate. An accepted format's missing kind, sub type or audio
 * details (null or 0) accept any value. {@link app.api.ConnectionResult2} turns the result into a
 * connection outcome of the same name.
 */
public final class FormatMatcher {
    private FormatMatcher() {
    }

    public enum Result {
        MEDIA_FORMAT_MATCHED,
        MAJOR_TYPE_NOT_MATCHED,
        SUB_TYPE_NOT_MATCHED,
        BIT_WIDTH_NOT_MATCHED,
        CHANNEL_NOT_MATCHED,
        SAMPLE_RATE_NOT_MATCHED,
        FORMAT_TYPE_NOT_OFFER,
    }

    /** Compares [offered] with [accepted]; a missing format on either side is not offered. */
    public static Result match(FormatInfo offered, FormatInfo accepted) {
        if (offered == null || accepted == null) {
            return Result.FORMAT_TYPE_NOT_OFFER;
        }
        if (accepted.kind != null && offered.kind != accepted.kind) {
            return Result.MAJOR_TYPE_NOT_MATCHED;
        }
        if (accepted.subType != null && offered.subType != accepted.subType) {
            return Result.SUB_TYPE_NOT_MATCHED;
        }
        AudioFormatInfo want = accepted.audio;
        AudioFormatInfo have = offered.audio;
        if (want != null && have != null) {
            if (want.sampleFormat != null && have.sampleFormat != want.sampleFormat) {
                return Result.BIT_WIDTH_NOT_MATCHED;
            }
            if (want.channels > 0 && have.channels != want.channels) {
                return Result.CHANNEL_NOT_MATCHED;
            }
            if (want.sampleRate > 0 && have.sampleRate != want.sampleRate) {
                return Result.SAMPLE_RATE_NOT_MATCHED;
            }
        }
        return Result.MEDIA_FORMAT_MATCHED;
    }

    /**
     * Compares [offered] with each of [accepted] in turn: the first match wins, otherwise the
     * result for the last one tried; an empty list offers nothing.
     */
    public static Result matchAll(FormatInfo offered, List<FormatInfo> accepted) {
        Result result = Result.FORMAT_TYPE_NOT_OFFER;
        if (accepted == null) {
            return result;
        }
        for (FormatInfo format : accepted) {
            result = match(offered, format);
            if (result == Result.MEDIA_FORMAT_MATCHED) {
                return result;
            }
        }
        return result;
    }

    /** {@link #match} under the name an output pin checks its downstream format by. */
    public static Result negotiate(FormatInfo offered, FormatInfo accepted) {
        return match(offered, accepted);
    }

    /** {@link #matchAll} under the name an input pin checks its accepted formats by. */
    public static Result validate(FormatInfo offered, List<FormatInfo> accepted) {
        return matchAll(offered, accepted);
    }

    /** {@link #matchAll} of an output format against the formats its connected inputs give it. */
    public static Result build(FormatInfo output, List<FormatInfo> inputs) {
        return matchAll(output, inputs);
    }

    /** {@link #match} of the first input's format (the source) against a later input's (the sink). */
    public static Result resolve(FormatInfo source, FormatInfo sink) {
        return match(sink, source);
    }
}
