/*
 * Buffers PCM audio arriving on one input pin into fixed-capacity buffers taken from the output
 * pin's allocator, and hands each full buffer downstream. writeSample splits or merges incoming
 * samples so that each buffer it sends is exactly full. A partly filled buffer stays in
 * mOutputBuffer across calls until it fills, prepareSink sends it, or onPrepare or flushPin drops
 * it. Every buffer sent is first reported to mAudioSyncer, which also gets clock updates from
 * pushToPin and the negotiated format from the output pin's bindAllocator. The output pin copies
 * the input pin's format and alignment, and refuses everything while the input is unconnected.
 */
package app.audio3;

import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.ByteBufferHelper;

import java.nio.Buffer;
import java.util.Vector;

import app.api.CodecControl;
import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.Pin;
import filter.pin.SinkPin;
import app.compat.ErrorKind;
import app.compat.TypeRegistry;
import app.state.FormatInfo;
import app.state.FormatInfo.MediaKind;
import app.state.FormatInfo.SubType;
import app.state.PackedResult;
import app.format.AudioFormatInfo;
import audio.sync.AudioSyncer;
import audio.sync.AudioTiming;
import audio.sync.Timestamp;

public final class AudioEncoderNode extends MultiPinNode {

    /**
     * Partly filled output buffer carried between writeSample calls; null means the next write
     * must fetch a fresh buffer from the allocator.
     */
    public MediaBuffer mOutputBuffer;
    public final AudioInputPort mAudioInput = new AudioInputPort(this);
    public final AudioOutputPort mAudioOutputPort = new AudioOutputPort(this);
    public final Timestamp mPlaybackClock = new Timestamp(0L);
    public final AudioSyncer mAudioSyncer = new AudioSyncer();

    /** A node whose playback clock starts at 0 (MediaPipeline's audio branch). */
    public AudioEncoderNode(String name) {
        this(name, new Timestamp(0L));
    }

    /**
     * Copies only the nanos value into this node's own Timestamp, so the caller's clock object is
     * not shared with the node.
     */
    public AudioEncoderNode(String name, Timestamp clock) {
        super(name);
        mPlaybackClock.nanos = clock.nanos;
    }

    @Override
    public MediaInfo onPrepare() {
        // Drops any half-filled buffer left from a previous run, so stale audio is not prepended
        // to the new stream.
        if (mOutputBuffer != null) {
            mOutputBuffer.release();
            mOutputBuffer = null;
        }
        mAudioSyncer.reset();
        return ErrorKind.SUCCESS;
    }

    @Override
    public Vector<InputPinBase> getInputPins() {
        Vector<InputPinBase> pins = new Vector<InputPinBase>();
        pins.add(mAudioInput);
        return pins;
    }

    @Override
    public Vector<OutputPinBase> getOutputPins() {
        Vector<OutputPinBase> pins = new Vector<OutputPinBase>();
        pins.add(mAudioOutputPort);
        return pins;
    }

    /**
     * Pin indices are fixed: 0 is the input and 1 is the output; getPin returns null for any other
     * index.
     */
    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Pin getPin(int index) {
        if (index == 0) {
            return mAudioInput;
        }
        if (index == 1) {
            return mAudioOutputPort;
        }
        return null;
    }

    @Override
    public boolean flushPin(int index) {
        // A flush discards the pending partial buffer instead of sending it, so its bytes are
        // lost.
        if (mOutputBuffer != null) {
            mOutputBuffer.release();
            mOutputBuffer = null;
        }
        return super.flushPin(index);
    }

    @Override
    public boolean pushToPin(int index, Timestamp clock) {
        mAudioSyncer.onClockUpdate(clock);
        return super.pushToPin(index, clock);
    }

    @Override
    public boolean prepareSink(int flag) {
        // Sends whatever partial buffer is pending before continuing; a result whose isKeyFrame()
        // is false aborts and returns false without calling super.
        if (mOutputBuffer != null) {
            mAudioSyncer.onAudioFrame(mOutputBuffer);
            MediaInfo error = ((SinkPin) this.mAudioOutputPort.connectedPin)
                    .deliverSample(mOutputBuffer);
            mOutputBuffer = null;
            if (!error.isKeyFrame()) {
                return false;
            }
        }
        return super.prepareSink(flag);
    }

    public static final class AudioInputPort extends InputPinBase {

        public final AudioEncoderNode mNode;

        public AudioInputPort(AudioEncoderNode node) {
            super(node, 0);
            mNode = node;
        }

        @Override
        public int getBufferCount() {
            return 0;
        }

        @Override
        public int getAlignment() {
            return 2;
        }

        @Override
        public Vector<FormatInfo> getFormats() {
            return null;
        }

        /**
         * Accepts only audio of PCM subtype that carries an audioFormat; each failed check returns
         * its own result code, tested in that order.
         */
        @Override
        public ConnectionResult2 checkMediaType(FormatInfo type) {
            if (type.mediaKind != MediaKind.AUDIO) {
                return ConnectionResult2.MAJOR_TYPE_NOT_MATCHED;
            } else if (type.subType != SubType.PCM_DATA) {
                return ConnectionResult2.SUB_TYPE_NOT_MATCHED;
            } else {
                AudioFormatInfo format = type.audioFormat;
                if (format == null) {
                    return ConnectionResult2.FORMAT_TYPE_NOT_OFFER;
                }
                return ConnectionResult2.CONNECTED_SUCCESS;
            }
        }

        @Override
        public MediaInfo processSample(MediaBuffer sample) {
            return mNode.writeSample(sample);
        }

    }

    public static final class AudioOutputPort extends OutputPinBase {

        public final AudioEncoderNode mNode;

        public AudioOutputPort(AudioEncoderNode owner) {
            super(owner, 0);
            mNode = owner;
        }

        /**
         * While the input is unconnected, the output reports alignment 0, no formats, a failed
         * match and 0 buffers.
         */
        @Override
        public int getAlignment() {
            if (!mNode.mAudioInput.isConnected()) {
                return 0;
            }
            return mNode.mAudioInput.getAlignment();
        }

        @Override
        public Vector<FormatInfo> getFormats() {
            if (!mNode.mAudioInput.isConnected()) {
                return null;
            }
            Vector<FormatInfo> formats = new Vector<>();
            formats.add(mNode.mAudioInput.format);
            return formats;
        }

        @Override
        public ConnectionResult2 checkMediaType(FormatInfo type) {
            if (!mNode.mAudioInput.isConnected()) {
                return ConnectionResult2.CONNECTED_FAILED;
            }
            return mNode.mAudioInput.checkMediaType(type);
        }

        @Override
        public int getBufferCountFor(FormatInfo format) {
            if (!mNode.mAudioInput.isConnected()) {
                return 0;
            }
            // Buffer count comes from AudioTiming.alignToBlock, applied to the node's playback
            // clock and the negotiated audio format, then narrowed to int.
            long capacity = AudioTiming.alignToBlock(
                    mNode.mPlaybackClock, format.audioFormat);
            return (int) capacity;
        }

        @Override
        public boolean bindAllocator(CodecControl allocator, FormatInfo format) {
            AudioFormatInfo info = format.audioFormat;
            // The syncer's format is updated before the allocator is bound, so timing uses the
            // negotiated format from the first delivered buffer.
            AudioFormatInfo.applyFormat(mNode.mAudioSyncer.audioFormat, info);
            super.bindAllocator(allocator, format);
            return true;
        }

    }

    /**
     * Example: a 1000-byte input with 400-byte output buffers sends two full buffers and leaves
     * 200 bytes pending in mOutputBuffer for the next call or for prepareSink.
     */
    private MediaInfo writeSample(MediaBuffer inputBuffer) {
        try {
            final int inputSize = inputBuffer.getSize();
            ((Buffer) inputBuffer.getBuffer()).rewind();
            int writeRemain = inputSize;
            while (writeRemain > 0) {
                if (mOutputBuffer == null) {
                    CodecControl allocator = this.mAudioOutputPort.allocator;
                    mOutputBuffer = allocator.get();
                    // No buffer available: a running allocator makes this an error, while a
                    // stopped one is treated as success and the rest of the input is dropped.
                    if (mOutputBuffer == null) {
                        if (allocator.isRunning()) {
                            return AudioError.BUFFER_ERROR;
                        } else {
                            return ErrorKind.SUCCESS;
                        }
                    }
                    ((Buffer) mOutputBuffer.getBuffer()).rewind();
                    mOutputBuffer.setFlags(0);
                }
                // getIndex() acts as the buffer's capacity and getSize() as its fill level, so
                // this copies at most the free space left.
                final int writeCount = Math.min(writeRemain,
                        mOutputBuffer.getIndex() - mOutputBuffer.getSize());
                ByteBufferHelper.copyBuffer(
                        inputBuffer.getBuffer(), inputBuffer.getSize() - writeRemain,
                        mOutputBuffer.getBuffer(), mOutputBuffer.getSize(), writeCount);
                // The value passed to setFlags is used here as the new fill count, which getSize
                // reads back on the next check.
                mOutputBuffer.setFlags(mOutputBuffer.getSize() + writeCount);
                writeRemain -= writeCount;

                // A buffer is sent only once it is completely full; a shorter remainder waits for
                // more input.
                if (this.mOutputBuffer.getSize() == mOutputBuffer.getIndex()) {
                    mAudioSyncer.onAudioFrame(mOutputBuffer);
                    MediaInfo error = ((SinkPin) this.mAudioOutputPort.connectedPin)
                            .deliverSample(mOutputBuffer);
                    mOutputBuffer = null;
                    if (!error.isKeyFrame()) {
                        return error;
                    }
                }
            }
            return ErrorKind.SUCCESS;
        } finally {
            // The input buffer is released on every exit path, including early error returns and
            // exceptions.
            inputBuffer.release();
        }
    }

    public static final class AudioError extends PackedResult {

        /**
         * Packs the allocator-error code, this class's registered type code, sub-code 1 and extra
         * code 0.
         */
        public static final AudioError BUFFER_ERROR = new AudioError(
                ErrorKind.ALLOCATOR_ERROR.getCode(),
                TypeRegistry.INSTANCE.getTypeCode(AudioEncoderNode.class.getName()),
                (short) 1, (short) 0);

        public AudioError(long errorCode, short typeCode, short code, short extraCode) {
            super(errorCode, typeCode, code, extraCode);
        }

    }

}
