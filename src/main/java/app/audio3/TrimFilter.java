/*
 * Counts down a start offset held in position, a nanosecond Timestamp. While it is positive, each
 * buffer's duration is taken off it and FORWARD is returned. After that, every buffer gets
 * SUCCESS. reset sets it back to zero.
 */
package app.audio3;

import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.compat.ErrorKind;
import audio.sync.Timestamp;

public final class TrimFilter extends AbstractNode
{
	public final Timestamp	 					  position;
	public TrimFilter(String name, Direction.Kind mode)
	{
		super(name, mode);
		this.position = new Timestamp(0l);
	}
	
	@Override
	public MediaInfo reset()
	{
		this.position.nanos = 0l;
		return ErrorKind.SUCCESS;
	}

	@Override
	public Direction.Input createInputPin()
	{
		return new TrimInputPort(this, 0);
	}

	@Override
	public Direction.Output createOutputPin()
	{
		return new TrimOutputPort(this, 0);
	}

	@Override
	public MediaInfo processBuffer(MediaBuffer inps)
	{
		// Example: a position of 1.0 s with 0.4 s buffers falls to 0.6, 0.2 and then -0.2 s,
		// returning FORWARD each time, then SUCCESS; a zero position never triggers the countdown.
		if (position.nanos != 0l && !position.isNegative())
		{
			Timestamp length = inps.getDuration();
			position.subtract(length);
			return AbstractNode.ResultCode.FORWARD;
		}
		return ErrorKind.SUCCESS;
	}
	
	public static final class TrimInputPort extends InputPin
	{
		public TrimInputPort(Direction i, int index)
		{
			super(i, index);
		}
	}
	public static final class TrimOutputPort extends OutputPin
	{
		public TrimOutputPort(Direction i, int index)
		{
			super(i, index);
		}
	}
}
