/*
 * Measures the level of an audio stream. The input pin accepts audio in PCM float or 16-bit PCM.
 * On connection it stores the negotiated audio format and prepares the power calculator, and each
 * processed buffer's bytes are fed to that calculator. When the node stops, the calculator's RMS
 * and maximum computations run before the superclass stop, and release frees the calculator.
 */
package app.audio3;

import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.Pin;
import app.api.MediaInfo;
import audio.sync.CompletionGate;
import app.compat.ErrorKind;
import app.format.AudioFormatInfo;
import app.state.FormatInfo;

import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.AudioPowerCalculator;

import java.nio.ByteBuffer;

public final class PowerMeterNode extends AbstractNode {
    public final AudioPowerCalculator powerCalculator = new AudioPowerCalculator();
    /**
     * Null until the input connects; the connect handler then copies in the pin's audio format.
     */
    public AudioFormatInfo format = null;

    public PowerMeterNode(String name) {
        super(name, Direction.Kind.UP_STREAM);
    }

    @Override
    public final Direction.Input createInputPin() {
        return new PowerMeterTask(this);
    }

    @Override
    public final Direction.Output createOutputPin() {
        return new PowerMeterPort(this, 0);
    }

    @Override
    public final MediaInfo onRelease() {
        this.powerCalculator.release();
        return ErrorKind.SUCCESS;
    }

    @Override
    public final MediaInfo onStop(CompletionGate callback) {
        AudioPowerCalculator calculator = this.powerCalculator;
        calculator.calculateRMS();
        calculator.getMaxValue();
        return super.onStop(callback);
    }

    @Override
    public final MediaInfo processBuffer(MediaBuffer buffer) {
        int sampleCount = buffer.getSize() / this.format.channels / this.format.sampleFormat.getBytesPerSample();
        ByteBuffer data = buffer.getBuffer();
        // Passes the whole byte count of the buffer to the calculator.
        this.powerCalculator.putData(data, buffer.getSize());
        return ErrorKind.SUCCESS;
    }

    public static final class PowerMeterPort extends AbstractNode.OutputPin {
        public PowerMeterPort(Direction out, int index) {
            super(out, index);
        }
    }

    public static final class PowerMeterTask extends AbstractNode.InputPin {
        public final PowerMeterNode owner;

        public PowerMeterTask(PowerMeterNode owner) {
            super(owner, 0);
            this.owner = owner;
        }

        /**
         * The base class is updated first. On connect, this returns whether the calculator
         * accepted the format; on disconnect, it returns false.
         */
        @Override
        public final boolean setConnected(boolean isConnect, Pin.Sender stream) {
            super.setConnected(isConnect, stream);
            if (isConnect) {
                FormatInfo format = this.format;
                this.owner.format = format.audioFormat;
                return this.owner.powerCalculator.prepare(format.audioFormat);
            }
            return isConnect;
        }

        @Override
        public final ConnectionResult2 checkMediaType(FormatInfo holder) {
            if (holder.mediaKind != FormatInfo.MediaKind.AUDIO) {
                return ConnectionResult2.MAJOR_TYPE_NOT_MATCHED;
            }
            // Only the media kind and sample format are checked; any subtype passes.
            if (holder.audioFormat.sampleFormat == AudioFormatInfo.SampleFormat.PCM_FLOAT || holder.audioFormat.sampleFormat == AudioFormatInfo.SampleFormat.PCM_16_BIT) {
                return ConnectionResult2.CONNECTED_SUCCESS;
            }
            return ConnectionResult2.BIT_WIDTH_NOT_MATCHED;
        }
    }
}
