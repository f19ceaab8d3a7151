/*
 * Declares an in-place filter with one input pin and one output pin. The input accepts only PCM
 * float audio at 16000, 32000 or 48000 Hz and reports a queue depth of 8. The connection check
 * tests media kind, then subtype, then sample format, then sample rate, and returns the first
 * mismatch it finds.
 */
package app.audio3;

import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.Pin;
import app.api.MediaInfo;
import app.format.AudioFormatInfo;
import app.state.FormatInfo;

public final class StubMixerNode extends FilterStreamBase {
    /**
     * The constructor passes null for both base arguments and is protected, so only subclasses or
     * this package can create the node.
     */
    protected StubMixerNode() {
        super(null, null);
    }

    public static final class StubMixerPort extends FilterStreamBase.BaseOutputPin {
        public StubMixerPort(FilterStreamBase owner) {
            super(owner);
        }
    }

    public static final class StubMixerTask extends FilterStreamBase.BaseInputPin {
        public final StubMixerNode owner;

        public StubMixerTask(StubMixerNode owner) {
            super(owner, 0);
            this.owner = owner;
        }

        @Override
        public final boolean onConnected(boolean isConnect, Pin.Owner stream) {
            if (isConnect) {
                AudioFormatInfo audio = this.format.audioFormat;
                throw null;
            }
            super.onConnected(isConnect, stream);
            return isConnect;
        }

        @Override
        public final int getQueueDepth() {
            return 8;
        }

        @Override
        public final ConnectionResult2 checkMediaType(FormatInfo holder) {
            if (holder.mediaKind != FormatInfo.MediaKind.AUDIO) {
                return ConnectionResult2.MAJOR_TYPE_NOT_MATCHED;
            }
            if (holder.subType != FormatInfo.SubType.PCM_DATA) {
                return ConnectionResult2.SUB_TYPE_NOT_MATCHED;
            }
            if (holder.audioFormat.sampleFormat != AudioFormatInfo.SampleFormat.PCM_FLOAT) {
                return ConnectionResult2.BIT_WIDTH_NOT_MATCHED;
            }
            // Example: 44100 Hz fails with SAMPLE_RATE_NOT_MATCHED, while 32000 Hz connects.
            return  holder.audioFormat.sampleRate != 16000 && holder.audioFormat.sampleRate != 32000 && holder.audioFormat.sampleRate != 48000 ? 
                ConnectionResult2.SAMPLE_RATE_NOT_MATCHED : ConnectionResult2.CONNECTED_SUCCESS;
        }
    }

    @Override
    public final boolean isInPlace() {
        // In place: frames are processed in the buffers they arrive in rather than being copied to
        // separate output buffers.
        return true;
    }

    @Override
    public final Direction.Input createInputPin() {
        return new StubMixerTask(this);
    }

    @Override
    public final Direction.Output createOutputPin() {
        return new StubMixerPort(this);
    }

    @Override
    public final boolean flushPin(int index) {
        throw null;
    }

    @Override
    public final MediaInfo processFrame(MediaBuffer buff, boolean eos) {
        if (!eos) {
            buff.getSize();
        }
        buff.getBuffer();
        throw null;
    }
}
