/*
 * Stamps audio buffers with presentation times and durations derived from byte counts in
 * audioFormat. onClockUpdate turns a clock time into a frame-aligned byte position, and each
 * onAudioFrame converts the running byte count back into a time, stamps the buffer, then advances
 * the count by the buffer's size.
 */
package audio.sync;

import app.api.MediaBuffer;
import app.media.Marker;
import app.state.FormatInfo;
import app.format.AudioFormatInfo;

public class AudioSyncer
implements Marker {
    public Timestamp lastDelta;
    public final Timestamp clock = new Timestamp(0L);
    public long elapsedTime;
    public final AudioFormatInfo audioFormat;

    public AudioSyncer() {
        this.lastDelta = new Timestamp(0L);
        this.audioFormat = new AudioFormatInfo();
    }

    public void reset() {
        this.clock.nanos = 0L;
        this.lastDelta.nanos = 0L;
        this.elapsedTime = 0L;
    }

    public void onClockUpdate(Timestamp timestamp) {
        this.lastDelta.nanos = timestamp.nanos - Timestamp.ZERO.nanos;
        this.elapsedTime = AudioTiming.alignToBlock(this.lastDelta, this.audioFormat);
    }

    public void onAudioFrame(MediaBuffer mediaBuffer) {
        // Buffers of other media kinds pass through unstamped and leave the count unchanged.
        if (!mediaBuffer.getCryptoInfo().kind.equals(FormatInfo.MediaKind.AUDIO)) return;
        AudioTiming.computeRate(this.elapsedTime, this.audioFormat, this.lastDelta);
        // lastDelta serves as scratch: it first holds the start time copied into clock, then is
        // overwritten with the buffer's duration.
        this.clock.nanos = 0L;
        this.clock.add(this.lastDelta);
        mediaBuffer.setPresentationTime(this.clock);
        AudioTiming.computeRate(mediaBuffer.getSize(), this.audioFormat, this.lastDelta);
        mediaBuffer.setDuration(this.lastDelta);
        this.elapsedTime += (long)mediaBuffer.getSize();
    }
}
