/*
 * A MultiPinNode whose input and output pin lists are each built fresh on every call as a
 * one-element Vector holding null. getCount reports 2, while getTrack returns null for every
 * index.
 */
package app.audio3;

import app.api.MediaInfo;
import app.api.Pin;
import audio.sync.Timestamp;

import java.util.Vector;

public final class StubFilter extends MultiPinNode
{
	protected StubFilter()
	{
		super(null);
	}

	@Override
	public MediaInfo reset()
	{
		throw null;
	}

	@Override
	public Vector<InputPinBase> getInputPins()
	{
		Vector<InputPinBase> pins = new Vector<>();
		pins.add(null);
		return pins;
	}

	@Override
	public Vector<OutputPinBase> getOutputPins()
	{
		Vector<OutputPinBase> pins = new Vector<>();
		pins.add(null);
		return pins;
	}

	@Override
	public boolean handleSegment(int pinIndex, Timestamp byteOffsets)
	{
		throw null;
	}

	@Override
	public int getCount()
	{
		return 2;
	}

	@Override
	public Pin getTrack(int index)
	{
		return null;
	}
}
