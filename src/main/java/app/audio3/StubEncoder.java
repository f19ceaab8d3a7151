/*
 * Implements the MultiPinNode contract with fixed placeholder answers: it declares two tracks, yet
 * getTrack gives null for any id and each pin list holds a single null entry. Its other lifecycle
 * and pin methods raise an exception instead of returning.
 */
package app.audio3;

import app.api.MediaInfo;
import app.api.Pin;
import audio.sync.CompletionGate;
import audio.sync.Timestamp;

import java.util.Vector;

public final class StubEncoder extends MultiPinNode {
    protected StubEncoder() {
        // Passes a null tag to MultiPinNode.
        super(null);
    }

    @Override
    public final MediaInfo onPrepare() {
        throw null;
    }

    @Override
    public final MediaInfo onRelease() {
        throw null;
    }

    @Override
    public final Vector<OutputPinBase> getOutputPins() {
        Vector<OutputPinBase> result = new Vector<>();
        result.add(null);
        return result;
    }

    @Override
    public final Vector<InputPinBase> getInputPins() {
        Vector<InputPinBase> result = new Vector<>();
        result.add(null);
        return result;
    }

    @Override
    public final MediaInfo onStart(CompletionGate latch) {
        // Pins are started before the exception below, so onStart leaves them started even though
        // it never returns.
        startAllPins();
        throw null;
    }

    @Override
    public final MediaInfo onStop(CompletionGate latch) {
        stopAllPins();
        throw null;
    }

    @Override
    public final boolean flushPin(int streamId) {
        throw null;
    }

    @Override
    public final boolean pushToPin(int streamId, Timestamp timestamp) {
        throw null;
    }

    @Override
    public final boolean prepareSink(int inputId) {
        throw null;
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final Pin getTrack(int streamId) {
        return null;
    }
}
