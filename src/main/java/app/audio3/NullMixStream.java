/*
 * Minimal multi-pin node that reports a count of two tracks but returns no real pins. Each pin
 * list holds a single null entry, getTrack always returns null, and onRelease throws a
 * NullPointerException.
 */
package app.audio3;

import java.util.Vector;

import app.api.MediaInfo;
import app.api.Pin;

public final class NullMixStream extends MultiPinNode
{
	@Override
	public final MediaInfo onRelease() {
		throw null;
	}
	@Override
	public final Vector<InputPinBase> getInputPins() {
		Vector<InputPinBase> pins = new Vector<InputPinBase>();
		pins.add(null);
		return pins;
	}

	@Override
	public final Vector<OutputPinBase> getOutputPins() {
		Vector<OutputPinBase> pins = new Vector<OutputPinBase>();
		pins.add(null);
		return pins;
	}

	@Override
	public final int getCount() {
		return 2;
	}

	@Override
	public final Pin getTrack(int i) {
		return null;
	}

	protected NullMixStream() {
		super(null);
	}
}
