/*
 * Reads encoded samples from a media file through Android MediaExtractor and reports per-track
 * sample times, with an optional offset applied to one selected track. prepare opens a main
 * extractor for the track count and formats, then a separate extractor per track so each can be
 * read and seeked on its own, and picks the selected track from the track formats. read advances
 * one track and records its time and flags in that track's TrackState, which the getters return.
 * For the selected track, setOffset and seek set up a correction that getSampleTime phases in as
 * read is called.
 */
package app.media.source;

import app.status.StatusCode2;
import app.status.ErrorCodes;

import app.media.Marker;

import audio.sync.Timestamp;

import StringDecoder.StringDecoder;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.LinkedHashMap;

public class ExtractorSource implements AfterCallAction, Marker {
    public final Timestamp correction;
    public MediaExtractor extractor = null;
    public long samplesRead;
    /**
     * getSampleTime returns this same instance, so a value a caller holds changes on the next
     * call.
     */
    public final Timestamp sampleTime;
    /**
     * Last time handed out for the selected track; later results are raised to it, and seek resets
     * it to zero.
     */
    public final Timestamp lastSampleTime;
    public final Timestamp timeOffset;
    /**
     * Step added to the correction per read of the selected track: +10 ms, -10 ms or zero, set by
     * setOffset.
     */
    public final Timestamp offsetAdjust;
    public final Timestamp seekTime;
    /**
     * Stays -1 unless prepare finds a matching track; while -1, no track gets offset handling.
     */
    public int selectedTrack = -1;
    /**
     * Keys are boxed track indexes written by openTracks, values are TrackState; lookups with an
     * int box it the same way.
     */
    public final LinkedHashMap tracks = new LinkedHashMap();

    /**
     * Last-read time and flags of one track, plus an extractor of its own that has only that track
     * selected.
     */
    public static final class TrackState implements Marker {
        public final Timestamp time = new Timestamp(0L);
        public final Timestamp duration = new Timestamp(0L);
        public int flags = 0;
        public MediaExtractor extractor = null;
        public final int trackIndex;

        public TrackState(int trackIndex) {
            this.trackIndex = trackIndex;
        }
    }

    public ExtractorSource() {
        Timestamp ts0 = new Timestamp(0L);
        this.sampleTime = ts0;
        this.lastSampleTime = new Timestamp(0L);
        this.timeOffset = new Timestamp(0L);
        this.seekTime = new Timestamp(0L);
        this.correction = new Timestamp(0L);
        Timestamp ts = Timestamp.fromMillis(0L);
        this.offsetAdjust = ts;
        this.samplesRead = 0L;
    }

    public final void releaseTracks() {
        LinkedHashMap lhm = this.tracks;
        // Releases each per-track extractor, then empties the map, so the getters return zero
        // defaults until tracks are opened again.
        for (TrackState next : (Collection<TrackState>) lhm.values()) {
            if (next.extractor != null) {
                next.extractor.release();
                next.extractor = null;
            }
        }
        lhm.clear();
    }

    @Override
    public final Timestamp getSampleDuration(int track) {
        TrackState trackInfo = (TrackState) this.tracks.get(track);
        return trackInfo == null ? new Timestamp(0L) : trackInfo.duration;
    }

    @Override
    public final int getSampleFlags(int track) {
        TrackState flagInfo = (TrackState) this.tracks.get(track);
        return flagInfo == null ? 0 : flagInfo.flags;
    }

    @Override
    public final Timestamp getSampleTime(int track) {
        TrackState trackInfo = (TrackState) this.tracks.get(track);
        if (trackInfo == null) {
            return new Timestamp(0L);
        }
        // Starts from the raw time of this track's last read; other tracks, or a zero offset, get
        // it unchanged.
        this.sampleTime.nanos = trackInfo.time.nanos;
        if (this.timeOffset.nanos == 0 || track != this.selectedTrack) {
            return this.sampleTime;
        }
        // Applies the offset gradually over the samples read and keeps the time from going backwards.
        this.correction.nanos = this.samplesRead * this.offsetAdjust.nanos;
        // Example: offset +50 ms gives a +10 ms step. After 3 reads the correction is 30 ms; after
        // 6 it would be 60 ms and is clamped to 50 ms, so a raw 200 ms reads as 150 ms.
        if (Math.abs(this.correction.nanos) > Math.abs(this.timeOffset.nanos)) {
            this.correction.nanos = this.timeOffset.nanos;
        }
        this.sampleTime.subtract(this.correction);
        // A negative stored time is treated as zero, so the next result is raised to at least 0.
        if (this.lastSampleTime.isNegative()) {
            this.lastSampleTime.nanos = 0L;
        }
        if (this.sampleTime.isBefore(this.lastSampleTime)) {
            this.sampleTime.nanos = this.lastSampleTime.nanos;
        }
        this.lastSampleTime.nanos = this.sampleTime.nanos;
        return this.sampleTime;
    }

    @Override
    public final int getTrackCount() {
        return this.extractor == null ? 0 : this.extractor.getTrackCount();
    }

    @Override
    public MediaFormat getTrackMediaFormat(int track) {
        if (this.extractor == null) {
            return null;
        }
        return this.extractor.getTrackFormat(track);
    }

    public final boolean openTracks(String path) {
        boolean success = true;
        // Uses the main extractor's track count, so prepare must set extractor first. Each track
        // gets its own MediaExtractor on the same path.
        for (int trackIdx = 0; trackIdx < this.extractor.getTrackCount(); ++trackIdx) {
            TrackState state = new TrackState(trackIdx);
            state.extractor = new MediaExtractor();
            try {
                state.extractor.setDataSource(path);
            }
            catch (Exception e) {
                // A failed setDataSource is only printed; the range check below decides whether
                // the track counts as opened.
                e.printStackTrace();
            }
            if (state.trackIndex < 0 || state.trackIndex >= state.extractor.getTrackCount()) {
                state.extractor.release();
                state.extractor = null;
                success = false;
            } else {
                state.extractor.selectTrack(state.trackIndex);
                success = true;
            }
            // The loop stops at the first failure, and every track opened so far is then released,
            // leaving the map empty.
            if (!success) break;
            this.tracks.put(trackIdx, state);
        }
        if (!success) {
            this.releaseTracks();
        }
        return success;
    }

    @Override
    public StatusCode2 prepare(String path) {
        int trackCount;
        int i;
        try {
            this.extractor = new MediaExtractor();
            this.extractor.setDataSource(path);
            // Per-track extractors must open before the formats are scanned; if they fail,
            // ErrorCodes.SECONDARY is returned.
            if (!this.openTracks(path)) {
                return ErrorCodes.SECONDARY;
            }
            trackCount = this.getTrackCount();
            i = 0;
            while (i < trackCount) {
                String string;
                MediaFormat format = this.extractor.getTrackFormat(i);
                // The first track whose format holds a non-empty string under this key, equal to
                // either of two values, becomes selectedTrack; if none matches, selectedTrack
                // keeps its earlier value.
                if (format.containsKey(StringDecoder.decode("miem")) && (string = format.getString(StringDecoder.decode("miem"))) != null && !TextUtils.isEmpty((CharSequence)string)) {
                    if (string.equals(StringDecoder.decode("vciea/dvo")) || string.equals(StringDecoder.decode("vvecd/oihe"))) {
                        this.selectedTrack = i;
                        break;
                    }
                }
                ++i;
            }
            return StatusCode2.SUCCESS;
        }
        catch (Exception e) {
            // Any exception, including one from openTracks, releases the main extractor and
            // returns ErrorCodes.PRIMARY.
            e.printStackTrace();
            if (this.extractor != null) {
                this.extractor.release();
            }
            this.extractor = null;
            return ErrorCodes.PRIMARY;
        }
    }

    @Override
    public final int read(int trackIndex, ByteBuffer buffer, int flags) {
        TrackState state = (TrackState) this.tracks.get(trackIndex);
        if (state == null) {
            return 0;
        }
        // Counted per call and before the read, so a call that finds no sample still advances the
        // correction.
        if (trackIndex == this.selectedTrack) {
            ++this.samplesRead;
        }
        int bytesRead = state.extractor.readSampleData(buffer, 0);
        // A negative result means no sample: time and flags keep their previous values and the
        // extractor doesn't advance.
        if (bytesRead >= 0) {
            long rawTimeUs = state.extractor.getSampleTime();
            // MediaExtractor gives microseconds; they are stored here for getSampleTime.
            state.time.setMicros(rawTimeUs);
            state.flags = state.extractor.getSampleFlags();
            state.extractor.advance();
        }
        return bytesRead;
    }

    @Override
    public final void release() {
        try {
            if (this.extractor != null) {
                this.extractor.release();
            }
            this.releaseTracks();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            this.extractor = null;
        }
    }

    @Override
    public final boolean seek(int track, Timestamp timestamp, int mode) {
        TrackState track2 = (TrackState) this.tracks.get(track);
        if (track2 == null) {
            return false;
        }
        this.seekTime.nanos = timestamp.nanos;
        // Only the selected track is shifted by the offset, clamped at zero. It also restarts the
        // gradual correction by zeroing samplesRead and lastSampleTime.
        if (track == this.selectedTrack) {
            this.seekTime.add(this.timeOffset);
            if (this.seekTime.isNegative()) {
                this.seekTime.nanos = 0L;
            }
            this.samplesRead = 0L;
            this.lastSampleTime.nanos = 0L;
        }
        // Moves only this track's own extractor; mode is passed to MediaExtractor.seekTo
        // unchanged.
        track2.extractor.seekTo(this.seekTime.toMicros(), mode);
        return true;
    }

    @Override
    public final boolean setOffset(Timestamp offset) {
        this.timeOffset.nanos = offset.nanos;
        // Only the sign sets the step. Example: -25 ms gives -10 ms steps, which reach the -25 ms
        // clamp on the third read.
        if (this.timeOffset.isNegative()) {
            this.offsetAdjust.setMillis(-10L);
        } else if (offset.isPositive()) {
            this.offsetAdjust.setMillis(10L);
        } else {
            this.offsetAdjust.setMillis(0L);
        }
        return true;
    }
}
