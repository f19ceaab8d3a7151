/*
 * A Filter that accepts only mono float PCM audio and offers it at 48 kHz and 44.1 kHz. For each
 * frame, processFrame exposes only the frame's filled bytes and keeps a pair of native-order
 * direct buffers at least as large as the frame's index. The incoming frame is released in a
 * finally block.
 */
package app.audio4;

import com.sydatro.Infrastructure.media.core.engine.media.audio.assess.PitchScoreCalculator;
import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.Stream;
import app.state.FormatInfo;
import app.task3.TaskGroup;
import audio.sync.Timestamp;
import app.format.AudioFormatInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Vector;

public final class PitchScoreFilter extends Filter implements PitchScoreCalculator.Listener, Stream {
    public ByteBuffer inputBuffer;
    public ByteBuffer outputBuffer;

    @Override
    public final MediaInfo onResume() {
        throw null;
    }

    @Override
    public final ConnectionResult2 checkFormat(FormatInfo formatInfo) {
        if (formatInfo.kind != FormatInfo.MediaKind.AUDIO) {
            return ConnectionResult2.MAJOR_TYPE_NOT_MATCHED;
        }
        FormatInfo.SubType pcmData = FormatInfo.SubType.PCM_DATA;
        if (formatInfo.subType != pcmData) {
            return ConnectionResult2.SUB_TYPE_NOT_MATCHED;
        }
        AudioFormatInfo audioFormat = formatInfo.audioFormat;
        if (audioFormat.sampleFormat != AudioFormatInfo.SampleFormat.PCM_FLOAT) {
            return ConnectionResult2.BIT_WIDTH_NOT_MATCHED;
        }
        if (audioFormat.channels != 1) {
            return ConnectionResult2.CHANNEL_NOT_MATCHED;
        }
        return ConnectionResult2.CONNECTED_SUCCESS;
    }

    @Override
    public final MediaInfo processFrame(MediaBuffer mediaBuffer) {
        try {
            ByteBuffer byteBuffer = mediaBuffer.getBuffer();
            ((Buffer) byteBuffer).rewind();
            ((Buffer) byteBuffer).limit(mediaBuffer.getSize());
            Buffer buffer = this.inputBuffer;
            // Both buffers are reallocated together only when missing or smaller than getIndex(),
            // so they grow and never shrink. For example, capacity 4096 with index 8192
            // reallocates, and index 2048 reuses.
            if (buffer == null || buffer.capacity() < mediaBuffer.getIndex()) {
                this.inputBuffer = ByteBuffer.allocateDirect(mediaBuffer.getIndex()).order(ByteOrder.nativeOrder());
                this.outputBuffer = ByteBuffer.allocateDirect(mediaBuffer.getIndex()).order(ByteOrder.nativeOrder());
            }
            ((Buffer) this.inputBuffer).rewind();
            ((Buffer) this.outputBuffer).rewind();
            throw null;
        } finally {
            // The frame is released here whatever happens, so callers must not release it again.
            mediaBuffer.release();
        }
    }

    @Override
    public final void onFrameConsumed(FormatInfo formatInfo, boolean z) {
        if (z) {
            AudioFormatInfo audioFormat = formatInfo.audioFormat;
            throw null;
        }
    }

    @Override
    public final Vector<FormatInfo> getSupportedFormats() {
        FormatInfo.MediaKind kind;
        FormatInfo.SubType subType;
        AudioFormatInfo.SampleFormat sampleFormat;
        // The first entry is 48000 Hz and the second 44100 Hz. Both are mono float PCM, matching
        // what checkFormat accepts.
        FormatInfo format = new FormatInfo(kind = FormatInfo.MediaKind.AUDIO, subType = FormatInfo.SubType.PCM_DATA, new AudioFormatInfo(sampleFormat = AudioFormatInfo.SampleFormat.PCM_FLOAT, 48000, 1), null);
        Vector<FormatInfo> vector = new Vector<>();
        vector.add(format);
        vector.add(new FormatInfo(kind, subType, new AudioFormatInfo(sampleFormat, 44100, 1), null));
        return vector;
    }

    @Override
    public final void flush() {
    }

    @Override
    public final TaskGroup.GroupMember open(Timestamp timestamp) {
        throw null;
    }

    protected PitchScoreFilter() {
        super(null);
    }
}
