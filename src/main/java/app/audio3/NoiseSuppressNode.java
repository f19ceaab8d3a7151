/*
 * Runs incoming audio frames through a NoiseSuppressor whose strength comes from the remote
 * processor config. The input pin accepts only 16-bit or float PCM at 16, 32 or 48 kHz. When it
 * connects, it reads the configured level, builds a suppressor and prepares it with the input
 * format. processFrame and flushPin share one lock around every use of the suppressor, which can
 * be replaced in the middle of a stream when the stored level no longer matches the suppressor's
 * level.
 */
package app.audio3;

import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.Pin;
import app.compat.ErrorKind;
import app.compat.TypeRegistry;
import app.effect.NoiseLevel;
import app.format.AudioFormatInfo;
import app.state.FormatInfo;
import app.state.PackedResult;
import audio.sync.RingBuffer;
import com.sydatro.Infrastructure.media.core.engine.config.RemoteConfigHolder;
import com.sydatro.Infrastructure.media.core.engine.config.entity.processor.NoiseSuppressConfig;
import com.sydatro.Infrastructure.media.core.engine.media.audio.effect.NoiseSuppressor;
import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.ByteBufferHelper;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class NoiseSuppressNode extends FilterStreamBase {
    /**
     * Replaced on each input connect and on each level change in processFrame; every use after
     * connecting happens under lock.
     */
    public NoiseSuppressor suppressor;
    /**
     * Null when the configured level is outside 0 to 4, and a null level turns off the rebuild
     * check in processFrame.
     */
    public NoiseLevel level;
    /**
     * Scratch buffer for replaying ring-buffer data into a rebuilt suppressor; it is allocated on
     * the first rebuild and then reused.
     */
    public ByteBuffer directBuffer;
    public final Object lock = new Object();

    public NoiseSuppressNode(String str, Direction.Kind kind) {
        super(str, kind);
    }

    @Override
    public final MediaInfo onRelease() {
        this.suppressor.release();
        return ErrorKind.SUCCESS;
    }

    public static final class InputPin extends FilterStreamBase.BaseInputPin {
        public final NoiseSuppressNode owner;

        public InputPin(NoiseSuppressNode noiseSuppressNode) {
            super(noiseSuppressNode, 0);
            this.owner = noiseSuppressNode;
        }

        @Override
        public final boolean onConnected(boolean connected, Pin.Owner owner) {
            if (connected) {
                // The config is read again on every connect, so a reconnect picks up a level
                // changed since the last one.
                NoiseSuppressConfig noiseSuppressConfig = RemoteConfigHolder.getInstance().getRemoteConfig().getProcessorConfig().getNoiseSuppressConfig();
                int level = noiseSuppressConfig.getLevel();
                NoiseLevel noiseLevel;
                // Maps config values 0 to 4 onto LOW through PRO_MAX; any other value leaves the
                // level null.
                if (level == 0) {
                    noiseLevel = NoiseLevel.LOW;
                } else if (level == 1) {
                    noiseLevel = NoiseLevel.MEDIUM;
                } else if (level == 2) {
                    noiseLevel = NoiseLevel.HIGH;
                } else if (level == 3) {
                    noiseLevel = NoiseLevel.MAX;
                } else if (level == 4) {
                    noiseLevel = NoiseLevel.PRO_MAX;
                } else {
                    noiseLevel = null;
                }
                NoiseSuppressNode noiseSuppressNode = this.owner;
                noiseSuppressNode.level = noiseLevel;
                // A reconnect releases the previous suppressor before it is replaced.
                if (noiseSuppressNode.suppressor != null) {
                    noiseSuppressNode.suppressor.release();
                }
                noiseSuppressNode.suppressor = new NoiseSuppressor(new NoiseSuppressor.Config(noiseSuppressConfig.getLevel()));
                NoiseSuppressNode noiseSuppressNode2 = this.owner;
                NoiseSuppressor noiseSuppressor2 = noiseSuppressNode2.suppressor;
                AudioFormatInfo audio = noiseSuppressNode2.inputPin.format.audio;
                // The prepare result becomes the connection result; on failure the method returns
                // before the base class is told of the connection. On a disconnect this block is
                // skipped and the base class gets false.
                connected = noiseSuppressor2.prepare(audio.sampleType, audio.sampleRate, audio.channels);
                if (!connected) {
                    return false;
                }
            }
            super.onConnected(connected, owner);
            return connected;
        }

        @Override
        public final ConnectionResult2 negotiateFormat(FormatInfo format) {
            AudioFormatInfo.SampleType sampleType = format.audio.sampleType;
            // The sample type is checked first: a 44100 Hz PCM_16_BIT format gives
            // SAMPLE_RATE_NOT_MATCHED, while any other sample type gives FORMAT_TYPE_NOT_OFFER
            // whatever its rate.
            if (sampleType == AudioFormatInfo.SampleType.PCM_16_BIT || sampleType == AudioFormatInfo.SampleType.PCM_FLOAT) {
                for (int sampleRate : new int[]{16000, 32000, 48000}) {
                    if (format.audio.sampleRate == sampleRate) {
                        return ConnectionResult2.CONNECTED_SUCCESS;
                    }
                }
                return ConnectionResult2.SAMPLE_RATE_NOT_MATCHED;
            }
            return ConnectionResult2.FORMAT_TYPE_NOT_OFFER;
        }
    }

    public static final class OutputPin extends FilterStreamBase.BaseOutputPin {
        public OutputPin(FilterStreamBase filterStreamBase) {
            super(filterStreamBase);
        }
    }

    @Override
    public final Direction.Input createInputPin() {
        return new InputPin(this);
    }

    @Override
    public final Direction.Output createOutputPin() {
        return new OutputPin(this);
    }

    @Override
    public final boolean isInPlace() {
        return false;
    }

    @Override
    public final boolean flushPin(int i) {
        // Flushing takes the same lock as processFrame, so it never overlaps a process call or the
        // swap to a new suppressor.
        synchronized (this.lock) {
            this.suppressor.flush();
        }
        return super.flushPin(i);
    }

    @Override
    public final MediaInfo processFrame(MediaBuffer buffer, boolean eos) {
        int process;
        AudioFormatInfo audioFormat = buffer.getCryptoInfo().audio;
        // Byte index converted to samples; for example byte index 960 with 2-byte samples gives
        // 480.
        int index = buffer.getIndex() / audioFormat.sampleType.getBytesPerSample();
        synchronized (this.lock) {
            if (this.level != null && this.level.getValue() != this.suppressor.getNoiseSuppressLevel()) {
                // Level changed: rebuild the suppressor and feed it the buffered ring data
                this.suppressor.release();
                this.suppressor = new NoiseSuppressor(new NoiseSuppressor.Config(this.level.getValue()));
                AudioFormatInfo audio = this.inputPin.format.audio;
                if (!this.suppressor.prepare(audio.sampleType, audio.sampleRate, audio.channels)) {
                    // If the rebuilt suppressor cannot be prepared, this frame fails with
                    // PROCESS_FAILED.
                    return NoiseSuppressError.PROCESS_FAILED;
                }
                if (this.directBuffer == null) {
                    RingBuffer ringBuffer = this.ringBuffer;
                    Buffer data = ringBuffer.data;
                    // Sized to the ring buffer's whole capacity (0 when it has no data) so that
                    // any fill level fits.
                    this.directBuffer = ByteBuffer.allocateDirect(data == null ? 0 : data.capacity()).order(ByteOrder.nativeOrder());
                }
                RingBuffer ringBuffer2 = this.ringBuffer;
                ByteBuffer byteBuffer = this.directBuffer;
                int size = ringBuffer2.size;
                int copied = 0;
                if (ringBuffer2.data != null) {
                    // Reads the ring's unread bytes in up to two runs. With capacity 1000,
                    // readIndex 800 and size 300, the first copy takes bytes 800 to 999 (200). The
                    // second takes the 100 wrapped bytes from 0 into offset 200, so copied ends at
                    // 300.
                    int readIndex = ringBuffer2.readIndex;
                    copied = Math.min(size, Math.min(size, ringBuffer2.data.capacity() - readIndex));
                    ByteBufferHelper.copyBuffer(ringBuffer2.data, readIndex, byteBuffer, 0, copied);
                    if (copied != size) {
                        int remaining = ringBuffer2.size - copied;
                        if (remaining > 0) {
                            int min = Math.min(size - copied, Math.min(remaining, ringBuffer2.data.capacity()));
                            ByteBufferHelper.copyBuffer(ringBuffer2.data, 0, byteBuffer, copied, min);
                            copied += min;
                        }
                    }
                }
                // The rebuilt suppressor is fed everything still buffered in the ring, counted in
                // samples.
                process = this.suppressor.process(this.directBuffer, copied / audioFormat.sampleType.getBytesPerSample(), index);
            } else {
                // On end of stream the count passed is -1 instead of the buffer's sample count.
                process = this.suppressor.process(buffer.getBuffer(), eos ? -1 : buffer.getSize() / audioFormat.sampleType.getBytesPerSample(), index);
            }
        }
        // process returns a sample count that is turned back into bytes, for example 480 samples ×
        // 2 = 960. A result of zero or less returns EMPTY and leaves the buffer untouched.
        int bytesPerSample = process * audioFormat.sampleType.getBytesPerSample();
        if (bytesPerSample <= 0) {
            return FilterStreamBase.FilterResult.EMPTY;
        }
        // The produced byte count is stored on the buffer through setFlags.
        buffer.setFlags(bytesPerSample);
        return ErrorKind.SUCCESS;
    }

    public final static class NoiseSuppressError extends PackedResult {
        public static final NoiseSuppressError PROCESS_FAILED;

        public NoiseSuppressError(long code, short type, short action, short reserved) {
            super(code, type, action, reserved);
        }

        static {
            // The code comes from PROCESSOR_ERROR, the type code is the one registered for this
            // class's name, the action is 1 and the reserved field is 0.
            NoiseSuppressError noiseSuppressError = new NoiseSuppressError(ErrorKind.PROCESSOR_ERROR.getCode(), TypeRegistry.INSTANCE.getTypeCode(NoiseSuppressNode.class.getName()), (short) 1, (short) 0);
            PROCESS_FAILED = noiseSuppressError;
        }
    }
}
