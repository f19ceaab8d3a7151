/*
 * Counts the audio frames that pass through the node and reports them next to a PlaybackMeter's
 * counts. onStopped2 gives the meter the input sample rate and starts it. processBuffer adds each
 * buffer's frame count. onAcquired stops the meter's ticker and logs its two counters, and
 * onRelease stops the ticker and quits its thread.
 */
package app.audio3;

import android.os.Handler;
import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.ReleaseCallback;
import app.compat.ErrorKind;
import app.device.util.AppUtils;
import app.format.AudioFormatInfo;
import app.livecall.TextBuilders;
import app.params.ParamsBuilder;
import app.state.FormatInfo;
import StringDecoder.StringDecoder;
import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.PlaybackMeter;

public final class LatencyMeasureNode extends AbstractNode implements ReleaseCallback.ReleaseListener {
    /**
     * Holds the frame counters and a ticker with a handler and a thread; every callback below
     * works on this one instance.
     */
    public final PlaybackMeter worker;

    public LatencyMeasureNode(String str) {
        super(str, Direction.Kind.UP_STREAM);
        this.worker = new PlaybackMeter();
    }

    @Override
    public final MediaInfo onRelease() {
        PlaybackMeter.Ticker ticker = this.worker.ticker;
        ticker.running = false;
        // The ticker is marked stopped before its thread is quit; SUCCESS is returned in either
        // case.
        ticker.thread.quit();
        return ErrorKind.SUCCESS;
    }

    @Override
    public final Direction.Input createInputPin() {
        return new InputPin(this, 0);
    }

    @Override
    public final Direction.Output createOutputPin() {
        // The output pin gets index 1, while the input pin has index 0.
        return new MyOutputPin(this, 1);
    }

    public final static class MyOutputPin extends AbstractNode.OutputPin {
        public MyOutputPin(Direction direction, int index) {
            super(direction, index);
        }
    }

    @Override
    public final void onReleased() {
    }

    @Override
    public final MediaInfo processBuffer(MediaBuffer buffer) {
        AudioFormatInfo audio = this.inputPin.format.audio;
        // Bytes become frames by dividing by the channel count and then by bytes per sample. A
        // 3840-byte buffer of 2-channel audio with 2-byte samples adds 3840 / 2 / 2 = 960 frames.
        // Integer division drops any partial frame.
        this.worker.addFrames(buffer.getSize() / audio.channels / audio.sampleType.getBytesPerSample());
        return ErrorKind.SUCCESS;
    }

    @Override
    public final void onAcquired() {
        PlaybackMeter w = this.worker;
        PlaybackMeter.Ticker ticker = w.ticker;
        // Marks the ticker stopped and drops every pending handler callback before the counters
        // are read, so no queued tick runs after this point.
        ticker.running = false;
        Handler handler = ticker.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Both counters are read once and used for the params record and for the info log alike.
        long processed = w.primaryCount;
        long expected = w.secondaryCount;
        ParamsBuilder paramsBuilder = new ParamsBuilder(StringDecoder.decode("apuuu__tisokter_ectacard"));
        paramsBuilder.count = 0;
        paramsBuilder.mode = 100;
        paramsBuilder.put(StringDecoder.decode("ex0t"), String.valueOf(processed));
        paramsBuilder.put(StringDecoder.decode("ex1t"), String.valueOf(expected));
        app.core.AppUtils.logParams(paramsBuilder.build());
        StringBuilder sb = new StringBuilder();
        TextBuilders.appendWrapped("rdrbCoaccpp,uutkAunCBtardooSte:ieolutk", sb, processed, ",ltB:couklaoot Ctn");
        String sb2 = sb.append(expected).toString();
        AppUtils.logInfo(this.name, sb2);
    }

    @Override
    public final void onStopped2() {
        // The sample rate is set from the input pin's negotiated format before the meter starts.
        this.worker.sampleRate = this.inputPin.format.audio.sampleRate;
        this.worker.start();
    }

    public final static class InputPin extends AbstractNode.InputPin {
        public InputPin(Direction direction, int index) {
            super(direction, index);
        }

        @Override
        public final ConnectionResult2 negotiateFormat(FormatInfo format) {
            // Only the media kind is checked, so audio of any sample type, rate or channel count
            // is accepted.
            if (format.mediaKind != FormatInfo.MediaKind.AUDIO) {
                return ConnectionResult2.MAJOR_TYPE_NOT_MATCHED;
            }
            return ConnectionResult2.CONNECTED_SUCCESS;
        }
    }
}
