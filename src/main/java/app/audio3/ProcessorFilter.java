/*
 * An upstream node that feeds each incoming audio buffer to an AudioPrioriCalculator. Its input
 * port accepts audio with float or 16-bit PCM samples, and when a connection succeeds it
 * initialises the calculator from the agreed format. open returns a SeekCommand that moves the
 * calculator to the given offset when performed. onRelease releases the calculator.
 */
package app.audio3;

import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.Pin;
import app.api.Stream;
import app.compat.ErrorKind;
import app.state.FormatInfo;
import app.format.AudioFormatInfo;
import app.task3.TaskGroup;
import StringDecoder.StringDecoder;
import audio.sync.SyncPoint;
import audio.sync.Timestamp;
import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.AudioPrioriCalculator;

import java.nio.ByteBuffer;

public final class ProcessorFilter extends AbstractNode implements Stream
{
	public final AudioPrioriCalculator		   calculator;

	public ProcessorFilter(String name)
	{
		super(name, Kind.UP_STREAM);
		calculator = new AudioPrioriCalculator();
	}

	@Override
	public MediaInfo onRelease()
	{
		calculator.release();
		return ErrorKind.SUCCESS;
	}

	@Override
	public MediaInfo pushInput(SyncPoint point)
	{
		return super.pushInput(point);
	}

	@Override
	public Direction.Input createInputPin()
	{
		ProcessorInputPort port = new ProcessorInputPort(this, 0);
		// ProcessorInputPort.setConnected reads owner, so owner must be set before the port is
		// connected.
		port.owner = this;
		return port;
	}
	
	@Override
	public Direction.Output createOutputPin()
	{
		return new OutputPin(this, 0);
	}

	@Override
	public MediaInfo processBuffer(MediaBuffer inps)
	{
		ByteBuffer	src = inps.getBuffer();
		long		len = inps.getSize();
		
		// The whole buffer and its full size go to the calculator, and the method returns SUCCESS
		// whatever the calculator does.
		calculator.process(src, len);
		
		return ErrorKind.SUCCESS;
	}

	@Override
	public void flush()
	{
		// do nothing.
		
	}

	@Override
	public TaskGroup.GroupMember open(Timestamp msOffset)
	{
		return new SeekCommand(this, msOffset);
	}

	// tool classes.
	
	public static final class SeekCommand extends TaskGroup.ActionMember
	{
		public final ProcessorFilter	owner;
		public final Timestamp			offset;
		
		public SeekCommand(ProcessorFilter owner, Timestamp msOffset)
		{
			this.owner = owner;
			this.offset = msOffset;
		}

		@Override
		public String getName()
		{
			return StringDecoder.decode("AosAireuPeoeiicrtcdSsirornooPk");
		}

		@Override
		public Object getResult()
		{
			return Boolean.TRUE;
		}

		@Override
		public void perform()
		{
			// Runs only when the task group performs this member; getResult reports TRUE
			// regardless of the seek.
			owner.calculator.seekTo(this.offset);
		}
		
	}
	
	public static final class ProcessorInputPort extends InputPin
	{
		public ProcessorFilter		owner;
		
		public ProcessorInputPort(Direction i, int index)
		{
			super(i, index);
		}

		@Override
		public boolean setConnected(boolean result, Pin.Sender source)
		{
			// The base class is told the incoming result first, and its return value is not used;
			// a failed connection returns false without touching the calculator.
			super.setConnected(result, source);
			if (!result)
				return result;
			
			return owner.calculator.init(format.audio);
		}
		@Override
		public ConnectionResult2 checkMediaType(FormatInfo f)
		{
			// Only the major type and the sample format are checked; the subtype is not.
			if (f.majorType != FormatInfo.MediaKind.AUDIO)
				return ConnectionResult2.MAJOR_TYPE_NOT_MATCHED;
			
			AudioFormatInfo.SampleFormat format = f.audio.sampleFormat;
			if (format == AudioFormatInfo.SampleFormat.PCM_FLOAT || format == AudioFormatInfo.SampleFormat.PCM_16_BIT)
				return ConnectionResult2.CONNECTED_SUCCESS;
			
			return ConnectionResult2.BIT_WIDTH_NOT_MATCHED;
		}
	}
}
