/*
 * Declares a multi-pin node on which start, getPinCount, flushPin, pushToPin, prepareSink and
 * getOutputPins all throw NullPointerException; only getInputPins and getPin(0) return, giving a
 * null entry or null.
 */
package app.audio3;

import app.api.Pin;
import app.api.MediaInfo;
import audio.sync.Timestamp;
import java.util.Vector;

/**
 * EmptyStream—{@code MultiPinNode} without working operations.
 *
 * @see MultiPinNode
 */
public final class EmptyStream extends MultiPinNode {
	@Override public MediaInfo start () {
		throw null;
	}

	@Override public int getPinCount () {
		throw null;
	}

	@Override public Vector<InputPinBase> getInputPins () {
		var inputs = new Vector<InputPinBase>();
		inputs.add(null); return inputs;
	}

	@Override public boolean flushPin (int index) {
		throw null;
	}

	@Override public boolean pushToPin (int index, Timestamp time) {
		throw null;
	}

	@Override public Vector<OutputPinBase> getOutputPins () {
		// Vector's collection constructor given null throws NullPointerException, so no list is
		// returned.
		return new Vector<>(null);
	}

	@Override public Pin getPin (int index) {
		if (index != 0) {
			throw null;
		}
		else {
			return null;
		}
	}

	@Override public boolean prepareSink (int index) {
		throw null;
	}

	protected EmptyStream () {
		super(null);
	}
}
