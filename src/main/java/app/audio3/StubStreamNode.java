/*
 * A node that has no input or output pins, so its pin count is zero and its lifecycle callbacks do
 * nothing. onStart goes through the base path, which starts no pins and then arrives at the gate.
 */
package app.audio3;

import app.api.MediaInfo;
import app.api.Pin;
import app.api.ReleaseCallback;
import app.compat.ErrorKind;
import app.device.util.AppUtils;
import StringDecoder.StringDecoder;
import audio.sync.CompletionGate;
import audio.sync.Timestamp;

import java.util.Vector;

public final class StubStreamNode extends MultiPinNode implements ReleaseCallback.ReleaseListener {
    @Override
    public final void onAcquired() {
    }

    @Override
    public final MediaInfo onRelease() {
        return ErrorKind.SUCCESS;
    }

    @Override
    public final MediaInfo onStart(CompletionGate gate) {
        return super.onStart(gate);
    }

    @Override
    public final MediaInfo reset() {
        throw null;
    }

    @Override
    public final MediaInfo onStop(CompletionGate gate) {
        stopAllPins();
        throw null;
    }

    /**
     * Each call returns a new empty vector, so getCount is 0 and the base getTrack returns null
     * for any non-negative index.
     */
    @Override
    public final Vector<OutputPinBase> getOutputPins() {
        return new Vector<>();
    }

    @Override
    public final Vector<InputPinBase> getInputPins() {
        return new Vector<>();
    }

    @Override
    public final void onReleased() {
    }

    @Override
    public final void onStopped2() {
    }

    @Override
    public final synchronized boolean prepareSink(int i) {
        AppUtils.logInfo(StringDecoder.decode("OnoofnsoWordrrpsmcPiscCweseeeof"), StringDecoder.decode("rnavrieE Sdecef:mOet") + i);
        throw null;
    }

    @Override
    public final synchronized boolean flushPin(int i) {
        throw null;
    }

    @Override
    public final synchronized boolean pushToPin(int i, Timestamp timestamp) {
        throw null;
    }

    @Override
    public final int getPriority() {
        // The priority reported is always 0.
        return 0;
    }

    @Override
    public final Pin getPin(int i) {
        throw null;
    }

    protected StubStreamNode() {
        // The node is created with a null name, and no subclass or caller can supply one.
        super(null);
    }
}
