package app.media.source;

import android.media.MediaFormat;

import java.nio.ByteBuffer;

import app.status.StatusCode2;
import audio.sync.Timestamp;

/**
 * A media extractor as the sources' codecs make them (Bento4Source, Hq2Source, Hq2SecondarySource:
 * ExtractorSource, EstimatingExtractorSource, RawFileSource, Bento4MediaExtractor): prepared on a
 * path, then read track by track with each sample's time, duration and flags, sought, and
 * released.
 */
public interface AfterCallAction {
    StatusCode2 prepare(String path);

    int getTrackCount();

    MediaFormat getTrackMediaFormat(int track);

    int read(int track, ByteBuffer buffer, int offset);

    Timestamp getSampleTime(int track);

    Timestamp getSampleDuration(int track);

    int getSampleFlags(int track);

    boolean seek(int track, Timestamp timestamp, int mode);

    boolean setOffset(Timestamp offset);

    void release();
}
