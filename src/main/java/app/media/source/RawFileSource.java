/*
 * Serves a WAV file's PCM data as a single track, through the same interface as the extractor
 * source, on a timeline moved by a settable offset. prepare opens the file with WavReader and
 * takes its format and total duration. seek and read keep a cursor in the outer timeline, while
 * the reader works at cursor plus offset. Where that sum falls before the data, or after it ends,
 * read fills the buffer with zeroed whole frames instead until the total duration is reached. read
 * and getSampleTime share sampleDuration and cursor, so getSampleTime reports the start of the
 * last chunk.
 */
package app.media.source;

import app.format.AudioFormatInfo;

import audio.wav.WavHeader;
import audio.wav.WavReader;

import app.status.StatusCode2;
import app.status.TimeoutCodes;

import app.media.Marker;

import audio.sync.AudioTiming;
import audio.sync.Timestamp;

import StringDecoder.StringDecoder;

import android.media.MediaFormat;

import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.ByteBufferHelper;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class RawFileSource implements AfterCallAction, Marker {
    public final AudioFormatInfo format;
    public final Timestamp chunkTime;
    /**
     * Position just after the last chunk returned, in the timeline without the offset.
     */
    public final Timestamp cursor;
    public final Timestamp sampleTime;
    public final Timestamp duration;
    /**
     * One frame in nanoseconds, set by prepare; read adds it to look one frame ahead.
     */
    public final Timestamp frameDuration;
    public final Timestamp lastChunkTime;
    public final Timestamp pendingTime;
    /**
     * Added to the cursor to get the file position; set by setOffset.
     */
    public final Timestamp seekOffset;
    public final Timestamp seekTarget;
    public final Timestamp sampleDuration;
    /**
     * Copy of duration from prepare; read pads with silence up to it.
     */
    public final Timestamp totalDuration;
    public final WavReader reader;

    public RawFileSource() {
        this.format = new AudioFormatInfo();
        this.reader = new WavReader();
        this.seekOffset = new Timestamp(0L);
        this.chunkTime = new Timestamp(0L);
        this.seekTarget = new Timestamp(0L);
        this.sampleDuration = new Timestamp(0L);
        this.duration = new Timestamp(0L);
        this.totalDuration = new Timestamp(0L);
        this.pendingTime = new Timestamp(0L);
        this.lastChunkTime = new Timestamp(0L);
        this.frameDuration = new Timestamp(0L);
        this.sampleTime = new Timestamp(0L);
        this.cursor = new Timestamp(0L);
    }

    /**
     * Zeroes the start of buffer for a byte count taken from AudioTiming.alignToBlock and capped
     * at the buffer limit; returns the count zeroed.
     */
    public final int fillSilence(Timestamp gap, ByteBuffer buffer) {
        int silenceBytes = Math.min((int)AudioTiming.alignToBlock(gap, this.format), buffer.limit());
        int blockSize = this.format.channels * this.format.encoding.bytesPerSample();
        // Rounds down to whole frames. Example: 16-bit stereo has 4-byte frames, so 1001 bytes
        // become 1000, and under one frame gives 0.
        silenceBytes = silenceBytes / blockSize * blockSize;
        ByteBufferHelper.zeroBuffer(buffer, 0, silenceBytes);
        return silenceBytes;
    }

    @Override
    public final Timestamp getSampleDuration(int track) {
        return this.sampleDuration;
    }

    @Override
    public final int getSampleFlags(int track) {
        return 0;
    }

    @Override
    public final Timestamp getSampleTime(int track) {
        // The cursor already points past the last chunk, so subtracting its duration gives the
        // chunk's start.
        this.cursor.subtractInto(this.sampleDuration, this.sampleTime);
        return this.sampleTime;
    }

    @Override
    public final int getTrackCount() {
        return 1;
    }

    @Override
    public final MediaFormat getTrackMediaFormat(int track) {
        if (track != 0) {
            throw new IllegalArgumentException(StringDecoder.decode("w cykn relnotva oa"));
        }
        WavReader wavReader = this.reader;
        String string = StringDecoder.decode("awuir/dao");
        WavHeader wavHeader = wavReader.header;
        MediaFormat mediaFormat = MediaFormat.createAudioFormat(string, wavHeader.sampleRate, wavHeader.channels);
        mediaFormat.setInteger(StringDecoder.decode("pdn-meogncci"), AudioFormatInfo.toAudioFormatEncoding(wavReader.format.encoding));
        return mediaFormat;
    }

    @Override
    public final StatusCode2 prepare(String path) {
        try {
            StatusCode2 openResult = this.reader.open(path);
            // When this check is false, the reader's own status is returned unchanged.
            boolean statusOutcome = openResult.isKeyFrame();
            if (!statusOutcome) {
                return openResult;
            }
            AudioFormatInfo.copy(this.format, this.reader.format);
            AudioTiming.computeRate(this.reader.dataLength, this.format, this.duration);
            this.totalDuration.nanos = this.duration.nanos;
            // Integer division truncates: 48000 Hz gives 20833 ns.
            this.frameDuration.nanos = 1000000000L / (long)this.format.sampleRate;
        }
        catch (Exception e) {
            e.printStackTrace();
            return TimeoutCodes.PRIMARY;
        }
        return StatusCode2.SUCCESS;
    }

    @Override
    public final int read(int track, ByteBuffer destination, int offset) {
        // Silence is returned before the offset start and after the data up to the total duration.
        this.chunkTime.nanos = this.cursor.nanos;
        this.chunkTime.add(this.seekOffset);
        this.pendingTime.nanos = this.chunkTime.nanos;
        this.chunkTime.add(this.frameDuration);
        // Still negative one frame ahead means the reader position is more than a frame before the
        // data. Example: offset -3 s at cursor 0 asks for 3 s of silence, capped by the buffer;
        // the cursor then moves by the time of the bytes actually zeroed.
        if (this.chunkTime.isNegative()) {
            this.pendingTime.nanos = Math.abs(this.pendingTime.nanos);
            int silenceBytes = this.fillSilence(this.pendingTime, destination);
            AudioTiming.computeRate(silenceBytes, this.format, this.pendingTime);
            this.cursor.add(this.pendingTime);
            this.sampleDuration.nanos = this.pendingTime.nanos;
            return silenceBytes;
        }
        WavReader wavReader = this.reader;
        int bytesRead = -1;
        try {
            // Reads whole frames from the data chunk.
            long position = wavReader.input.getChannel().position();
            // File position where the data chunk ends.
            long dataEnd = wavReader.dataLength + wavReader.header.dataOffset;
            if (position >= dataEnd) {
                bytesRead = -1;
            } else {
                int capacity = destination.capacity();
                AudioFormatInfo readerFormat = wavReader.format;
                long samples = capacity / readerFormat.encoding.bytesPerSample();
                long channels = readerFormat.channels;
                long framesNanos = samples / channels * 1000000000L;
                long sampleRate = readerFormat.sampleRate;
                // Bytes for the whole frames that fit the capacity, capped at the data left.
                // Example: 4096 bytes of 16-bit stereo at 48000 Hz is 1024 frames, but dividing
                // the nanoseconds by the rate and back truncates to 1023, so 4092 bytes.
                int toRead = (int) Math.min(dataEnd - position, (int) (framesNanos / sampleRate * sampleRate / 1000000000L * channels * readerFormat.encoding.bytesPerSample()));
                ((Buffer) destination).rewind();
                ((Buffer) destination).limit(toRead);
                // Reads from the stream's current position into the buffer, starting at index 0.
                bytesRead = wavReader.input.getChannel().read(destination);
                if (bytesRead > 0) {
                    AudioTiming.computeRate(bytesRead, wavReader.format, wavReader.readDuration);
                } else {
                    wavReader.readDuration.nanos = 0L;
                }
                wavReader.sampleDuration.nanos = wavReader.readDuration.nanos;
                // A short read is taken as the end of the data, so the reader's pts jumps to its
                // total duration.
                if (bytesRead == toRead) {
                    wavReader.samplePts.add(wavReader.sampleDuration);
                } else {
                    wavReader.samplePts.nanos = wavReader.totalDuration.nanos;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        if (bytesRead > 0) {
            this.sampleDuration.nanos = this.reader.sampleDuration.nanos;
            this.lastChunkTime.nanos = this.reader.samplePts.nanos;
            // Removes the offset to map the reader pts back to the outer timeline.
            this.cursor.nanos = this.lastChunkTime.nanos;
            this.cursor.subtract(this.seekOffset);
            return bytesRead;
        }
        // No data: the cursor steps one frame. The method returns -1 once totalDuration is reached
        // or no whole frame fits; otherwise it pads with silence.
        this.cursor.add(this.frameDuration);
        if (this.cursor.isAtLeast(this.totalDuration)) {
            return -1;
        }
        // Example: offset +2 s on a 10 s file ends the data at cursor 8 s, so about 2 s of silence
        // follows in buffer-sized pieces.
        this.pendingTime.nanos = this.totalDuration.nanos - this.cursor.nanos;
        int silenceBytes = this.fillSilence(this.pendingTime, destination);
        if (silenceBytes == 0) {
            return -1;
        }
        AudioTiming.computeRate(silenceBytes, this.format, this.pendingTime);
        this.cursor.add(this.pendingTime);
        this.sampleDuration.nanos = this.pendingTime.nanos;
        return silenceBytes;
    }

    @Override
    public final void release() {
        WavReader wavReader = this.reader;
        try {
            FileInputStream input = wavReader.input;
            if (input != null) {
                input.close();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // Cleared even if close throws, so release can be called again.
            wavReader.input = null;
        }
    }

    @Override
    public final boolean seek(int track, Timestamp targetPts, int seekMode) {
        if (track != 0) {
            throw new IllegalArgumentException(StringDecoder.decode("w cykn relnotva oa"));
        }
        // The reader takes the offset-shifted, clamped target. Example: 1 s with a -3 s offset
        // becomes 0. The cursor keeps the target in the timeline without the offset.
        this.seekTarget.nanos = targetPts.nanos;
        this.seekTarget.add(this.seekOffset);
        if (this.seekTarget.isNegative()) {
            this.seekTarget.nanos = 0L;
        }
        this.cursor.nanos = targetPts.nanos;
        try {
            // If seekTo throws, false is returned, but cursor already holds the new target.
            this.reader.seekTo(this.seekTarget);
            return true;
        }
        catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final boolean setOffset(Timestamp offset) {
        // Used by the next seek and read: a positive offset skips that much of the file's start,
        // and a negative one plays that much silence first.
        this.seekOffset.nanos = offset.nanos;
        return true;
    }
}
