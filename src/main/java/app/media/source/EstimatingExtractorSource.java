/*
 * Extends the extractor source so that a matching track's format gains a rate value when the
 * container gives none. For formats whose upper-cased string contains one of two decoded markers,
 * the method copies an alternative key if one is present. Otherwise it estimates the rate from the
 * file size and the track's duration, after subtracting the bytes of the other tracks that report
 * a rate. prepare records the file size, so it must run before getTrackMediaFormat can give a
 * usable estimate.
 */
package app.media.source;

import app.status.StatusCode2;
import app.status.ErrorCodes;

import StringDecoder.StringDecoder;

import android.media.MediaFormat;

import java.io.File;
import java.util.Locale;

public final class EstimatingExtractorSource extends ExtractorSource {
    /**
     * Byte length recorded by prepare; zero when the file is missing.
     */
    public long fileSize;

    @Override
    public final MediaFormat getTrackMediaFormat(int track) {
        MediaFormat mediaFormat = super.getTrackMediaFormat(track);
        if (mediaFormat == null) {
            return null;
        }
        String upperMime = mediaFormat.getString(StringDecoder.decode("miem")).toUpperCase(Locale.ROOT);
        // Formats matching neither marker, or already carrying a rate, are returned unchanged.
        if (!(upperMime.contains(StringDecoder.decode("AIDOU")) || upperMime.contains(StringDecoder.decode("VEDOI")))) {
            return mediaFormat;
        }
        if (mediaFormat.containsKey(StringDecoder.decode("bitrate"))) {
            return mediaFormat;
        }
        if (mediaFormat.containsKey(StringDecoder.decode("matire-xtba"))) {
            mediaFormat.setInteger(StringDecoder.decode("bitrate"), mediaFormat.getInteger(StringDecoder.decode("matire-xtba")));
        } else if (mediaFormat.containsKey(StringDecoder.decode("dUnsrituoa"))) {
            // Estimates the bitrate from the file size left after the other tracks' data.
            long durUs = !mediaFormat.containsKey(StringDecoder.decode("dUnsrituoa")) ? 0L : mediaFormat.getLong(StringDecoder.decode("dUnsrituoa"));
            // Without a positive duration, no estimate can be divided out, so the format is
            // returned as is.
            if (durUs <= 0L) {
                return mediaFormat;
            }
            long dataBytes = this.fileSize;
            int totalTracks = this.getTrackCount();
            if (totalTracks > 1) {
                for (int i = 0; i < totalTracks; i++) {
                    if (i == track) continue;
                    MediaFormat otherFormat = super.getTrackMediaFormat(i);
                    int otherBitrate = 0;
                    if (otherFormat.containsKey(StringDecoder.decode("bitrate"))) {
                        otherBitrate = otherFormat.getInteger(StringDecoder.decode("bitrate"));
                    } else if (otherFormat.containsKey(StringDecoder.decode("matire-xtba"))) {
                        otherBitrate = otherFormat.getInteger(StringDecoder.decode("matire-xtba"));
                    } else {
                        continue;
                    }
                    long otherDurUs = !otherFormat.containsKey(StringDecoder.decode("dUnsrituoa")) ? 0L : otherFormat.getLong(StringDecoder.decode("dUnsrituoa"));
                    // Rate times microseconds, divided by 8 and by 1000000, gives bytes: a rate of
                    // 128000 over 10000000 removes 160000 bytes.
                    dataBytes -= (long)otherBitrate * otherDurUs / 8L / 1000L / 1000L;
                }
            }
            // Example: 1000000 bytes less 160000 leaves 840000, and over a duration of 10000000
            // this gives 840000 * 8000000 / 10000000 = 672000.
            int bitrate = (int)(dataBytes * 8000000L / durUs);
            mediaFormat.setInteger(StringDecoder.decode("bitrate"), bitrate);
        }
        return mediaFormat;
    }

    @Override
    public final StatusCode2 prepare(String path) {
        File f = new File(path);
        long len;
        if (f.exists()) {
            len = f.length();
        } else {
            len = 0L;
        }
        fileSize = len;
        // An empty or missing file skips the extractor and returns ErrorCodes.TERTIARY.
        StatusCode2 superStatus = len > 0L ? super.prepare(path) : ErrorCodes.TERTIARY;
        return superStatus;
    }
}
