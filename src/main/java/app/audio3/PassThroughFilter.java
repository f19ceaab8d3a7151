package app.audio3;

import app.api.MediaBuffer;
import app.api.MediaInfo;

/**
 * Node with one PassThroughInputPort and one PassThroughOutputPort, both at index 0, built with no
 * name or mode.
 */
public final class PassThroughFilter extends AbstractNode
{
	protected PassThroughFilter()
	{
		super(null, null);
	}
	@Override
	public MediaInfo reset()
	{
		throw null;
	}
	@Override
	public Direction.Input createInputPin()
	{
		return new PassThroughInputPort(this, 0);
	}
	@Override
	public Direction.Output createOutputPin()
	{
		return new PassThroughOutputPort(this, 0);
	}
	
	@Override
	public MediaInfo processBuffer(MediaBuffer inps)
	{
		throw null;
	}
	
	public static final class PassThroughInputPort extends InputPin
	{
		public PassThroughInputPort(Direction i, int index)
		{
			super(i, index);
		}
	}
	public static final class PassThroughOutputPort extends OutputPin
	{
		public PassThroughOutputPort(Direction i, int index)
		{
			super(i, index);
		}
	}

}
