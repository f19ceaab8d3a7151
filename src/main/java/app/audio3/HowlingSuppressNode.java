/*
 * Wraps a howling suppressor as an upstream filter that accepts only 48 kHz float PCM audio. Its
 * settings are read from the remote processor config when the node is built. The suppressor is
 * prepared for the negotiated format once the input pin connects. Each frame then passes through
 * it under a lock that flushPin also takes, so a flush and a process call never overlap.
 */
package app.audio3;

import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.Pin;
import app.compat.ErrorKind;
import app.format.AudioFormatInfo;
import app.state.FormatInfo;
import com.sydatro.Infrastructure.media.core.engine.config.RemoteConfigHolder;
import com.sydatro.Infrastructure.media.core.engine.config.entity.processor.HowlingSuppressConfig;
import com.sydatro.Infrastructure.media.core.engine.media.audio.effect.HowlingSuppressor;

public final class HowlingSuppressNode extends FilterStreamBase {
    public final HowlingSuppressor suppressor;
    /**
     * Guards every use of suppressor, from processFrame and from flushPin.
     */
    public final Object lock = new Object();

    public HowlingSuppressNode(String str) {
        super(str, Direction.Kind.UP_STREAM);
        HowlingSuppressConfig howlingConfig = RemoteConfigHolder.getInstance().getRemoteConfig().getProcessorConfig().getHowlingSuppressConfig();
        HowlingSuppressor.Config config = new HowlingSuppressor.Config();
        // Each remote setting is copied into one Config field, exactly as paired here.
        config.thresholdDb = howlingConfig.getPtpr();
        config.attackRate = howlingConfig.getPapr();
        config.releaseRate = howlingConfig.getPnpr();
        config.holdFrames = howlingConfig.getIpmpLength();
        config.notchDepth = howlingConfig.getIpmp();
        // The suppressor is only created here; it is prepared for a format in
        // InputPin.onConnected.
        this.suppressor = new HowlingSuppressor(config);
    }

    @Override
    public final boolean flushPin(int i) {
        synchronized (this.lock) {
            // Clears the suppressor under the same lock as processFrame, then lets the base class
            // flush the pin.
            this.suppressor.flush();
        }
        return super.flushPin(i);
    }

    public static final class InputPin extends FilterStreamBase.BaseInputPin {
        public final HowlingSuppressNode owner;

        public InputPin(HowlingSuppressNode howlingSuppressNode) {
            super(howlingSuppressNode, 0);
            this.owner = howlingSuppressNode;
        }

        @Override
        public final int getQueueDepth() {
            return 8;
        }

        @Override
        public final boolean onConnected(boolean connected, Pin.Owner owner) {
            if (connected) {
                HowlingSuppressor howlingSuppressor = this.owner.suppressor;
                AudioFormatInfo audio = this.format.audio;
                // A failed prepare turns the connection into a refusal: connected becomes false,
                // the base class is told so, and false is returned.
                connected = howlingSuppressor.prepare(audio);
            }
            super.onConnected(connected, owner);
            return connected;
        }

        @Override
        public final ConnectionResult2 negotiateFormat(FormatInfo format) {
            // The checks run from broadest to narrowest, so the first mismatch picks the code. For
            // example, 44100 Hz float PCM audio passes the first three checks and gets
            // SAMPLE_RATE_NOT_MATCHED.
            if (format.mediaKind != FormatInfo.MediaKind.AUDIO) {
                return ConnectionResult2.MAJOR_TYPE_NOT_MATCHED;
            }
            if (format.subType != FormatInfo.SubType.PCM_DATA) {
                return ConnectionResult2.SUB_TYPE_NOT_MATCHED;
            }
            if (!format.audio.sampleType.equals(AudioFormatInfo.SampleType.PCM_FLOAT)) {
                return ConnectionResult2.BIT_WIDTH_NOT_MATCHED;
            }
            return format.audio.sampleRate != 48000 ? ConnectionResult2.SAMPLE_RATE_NOT_MATCHED : ConnectionResult2.CONNECTED_SUCCESS;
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
    public final MediaInfo processFrame(MediaBuffer buffer, boolean eos) {
        int processed;
        // At end of stream the suppressor is given -1 as the length instead of the buffer's size.
        int size = eos ? -1 : buffer.getSize();
        synchronized (this.lock) {
            processed = this.suppressor.process(buffer.getBuffer(), size);
        }
        // A count of zero or less yields FilterResult.EMPTY. Otherwise the count is stored with
        // setFlags and SUCCESS is returned.
        if (processed <= 0) {
            return FilterStreamBase.FilterResult.EMPTY;
        }
        buffer.setFlags(processed);
        return ErrorKind.SUCCESS;
    }
}
