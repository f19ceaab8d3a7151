/*
 * A node with one NullInputPort and one NullOutputPort, both at index 0 and bound to this node,
 * that also acts as a ReleaseCallback listener whose onReleased ignores the notification. The base
 * node is built with a null name and a null mode.
 */
package app.audio3;

import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.ReleaseCallback;

public final class NullSinkFilter extends AbstractNode implements ReleaseCallback.ReleaseListener
{
	protected NullSinkFilter()
	{
		super(null, null);
	}

	@Override
	public void onStopped2()
	{
		throw null;
	}
	@Override
	public MediaInfo reset()
	{
		throw null;
	}

	@Override
	public Direction.Input createInputPin()
	{
		return new NullInputPort(this, 0);
	}

	@Override
	public Direction.Output createOutputPin()
	{
		return new NullOutputPort(this, 0);
	}
	
	@Override
	public MediaInfo processBuffer(MediaBuffer inps)
	{
		throw null;
	}
	@Override
	public void onReleased()
	{
		// nothing.
	}
	@Override
	public void onAcquired()
	{
		throw null;
	}
	
	public static final class NullInputPort extends InputPin
	{
		public NullInputPort(Direction i, int index)
		{
			super(i, index);
		}
	}

	public static final class NullOutputPort extends OutputPin
	{
		public NullOutputPort(Direction i, int index)
		{
			super(i, index);
		}
	}

}
