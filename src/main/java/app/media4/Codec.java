package app.media4;

import android.media.MediaFormat;
import android.text.TextUtils;

import app.api.ConnectionResult2;
import app.api.MediaInfo;
import app.api.Pin;
import app.compat.ErrorKind;
import app.format.AudioFormatInfo;
import app.media.source.AfterCallAction;
import app.state.FormatInfo;
import audio.sync.CompletionGate;
import filter.pin.OutputPin;

import java.util.ArrayList;
import java.util.Vector;

/**
 * The transcode graph's file source: on prepare it opens {@link #sourcePath} with the first of its
 * extractors ({@link #createExtractors}, in order) that takes the file, and offers one output pin
 * per track that its {@link Config} keeps. {@link #formats} holds those tracks' MediaFormats, in
 * track order; each pin offers its track as undecoded data (BINARY_DATA) carrying the MediaFormat,
 * as the decoders' input checks expect. Start and stop act on the connected output pins' allocators,
 * as TrackSourceBase does for all of them. No samples are read yet: nothing in the tree pumps an
 * extractor into a pin.
 */
public abstract class Codec extends TrackSourceBase {

    /** Which of the file's tracks the source offers. */
    public interface Config {
        boolean keeps(FormatInfo.MediaKind kind);
    }

    /** The track choices by media kind. */
    public enum Mode implements Config {
        /** Audio and video tracks. */
        BOTH;

        @Override
        public boolean keeps(FormatInfo.MediaKind kind) {
            return kind != null;
        }
    }

    public final boolean enabled;
    public final Config config;

    /** The file to read; set before prepare. */
    public String sourcePath;

    /** The extractor that opened the file; null before prepare and after release. */
    public AfterCallAction extractor;

    /** The offered tracks' formats, in track order. */
    public final ArrayList<MediaFormat> formats = new ArrayList<>();

    public final Vector<TrackOutput> outputs = new Vector<>();

    /** The enabled flag is kept as given; the tree reads it nowhere. */
    public Codec(String name, boolean enabled, Config config) {
        super(name);
        this.enabled = enabled;
        this.config = config;
    }

    /** New extractors to try on the file, in order of preference. */
    public abstract ArrayList createExtractors();

    /**
     * Opens the file and makes the track pins once; a prepare after a stop keeps them (and their
     * connections) as they are.
     */
    @Override
    public MediaInfo onPrepare() {
        if (this.extractor != null) {
            return ErrorKind.SUCCESS;
        }
        this.formats.clear();
        this.outputs.clear();
        if (TextUtils.isEmpty(this.sourcePath)) {
            return ErrorKind.PARAMETER_ERROR;
        }
        for (Object candidate : createExtractors()) {
            AfterCallAction source = (AfterCallAction) candidate;
            if (this.extractor == null && source.prepare(this.sourcePath).isKeyFrame()) {
                this.extractor = source;
            } else {
                source.release();
            }
        }
        if (this.extractor == null) {
            return ErrorKind.DEVICE_ERROR;
        }
        for (int track = 0; track < this.extractor.getTrackCount(); track++) {
            MediaFormat format = this.extractor.getTrackMediaFormat(track);
            FormatInfo.MediaKind kind = kindOf(format);
            if (kind == null || !this.config.keeps(kind)) {
                continue;
            }
            this.formats.add(format);
            this.outputs.add(new TrackOutput(this, track, format, kind));
        }
        return ErrorKind.SUCCESS;
    }

    /** Starts the allocators of the connected track pins (a track nothing reads has none). */
    @Override
    public MediaInfo onStart(CompletionGate gate) {
        for (TrackOutput output : this.outputs) {
            if (output.isConnected()) {
                output.getAllocator().start();
            }
        }
        gate.arrive(this);
        return ErrorKind.SUCCESS;
    }

    /** Flushes the allocators of the connected track pins. */
    @Override
    public MediaInfo onStop(CompletionGate gate) {
        for (TrackOutput output : this.outputs) {
            if (output.isConnected()) {
                output.getAllocator().flush();
            }
        }
        gate.arrive(this);
        return ErrorKind.SUCCESS;
    }

    @Override
    public MediaInfo onRelease() {
        releaseExtractor();
        return ErrorKind.SUCCESS;
    }

    private void releaseExtractor() {
        if (this.extractor != null) {
            this.extractor.release();
            this.extractor = null;
        }
    }

    /** AUDIO or VIDEO by the track's mime type; null for any other track. */
    private static FormatInfo.MediaKind kindOf(MediaFormat format) {
        String mime = format == null ? null : format.getString(MediaFormat.KEY_MIME);
        if (mime == null) {
            return null;
        }
        if (mime.startsWith("audio/")) {
            return FormatInfo.MediaKind.AUDIO;
        }
        if (mime.startsWith("video/")) {
            return FormatInfo.MediaKind.VIDEO;
        }
        return null;
    }

    @Override
    public int getCount() {
        return this.outputs.size();
    }

    @Override
    public Pin getTrack(int index) {
        return index >= 0 && index < this.outputs.size() ? this.outputs.get(index) : null;
    }

    /** The output pin of one track: offers the track's format and takes what the receiver takes. */
    public static final class TrackOutput extends OutputPin {
        public final int track;
        public final FormatInfo format;

        public TrackOutput(Codec owner, int track, MediaFormat mediaFormat, FormatInfo.MediaKind kind) {
            super(owner);
            this.track = track;
            AudioFormatInfo audio = null;
            if (kind == FormatInfo.MediaKind.AUDIO) {
                audio = new AudioFormatInfo(AudioFormatInfo.SampleFormat.PCM_16_BIT,
                        integer(mediaFormat, MediaFormat.KEY_SAMPLE_RATE, 44100),
                        integer(mediaFormat, MediaFormat.KEY_CHANNEL_COUNT, 2));
            }
            this.format = new FormatInfo(kind, FormatInfo.SubType.BINARY_DATA, audio, mediaFormat);
        }

        private static int integer(MediaFormat format, String key, int fallback) {
            return format.containsKey(key) ? format.getInteger(key) : fallback;
        }

        @Override
        public Vector<FormatInfo> getFormats() {
            Vector<FormatInfo> formats = new Vector<>(1);
            formats.add(this.format);
            return formats;
        }

        @Override
        public ConnectionResult2 checkMediaType(FormatInfo mediaType) {
            return mediaType.kind == this.format.kind
                    ? ConnectionResult2.CONNECTED_SUCCESS : ConnectionResult2.MAJOR_TYPE_NOT_MATCHED;
        }

        @Override
        public int getAlignment() {
            return 1;
        }

        @Override
        public int getBufferCountFor(FormatInfo mediaType) {
            return 0;
        }
    }
}
