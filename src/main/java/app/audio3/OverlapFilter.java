/*
 * Trims PCM audio buffers to a time window. processBuffer records each buffer's end time under the
 * lock. Buffers that start before windowStart go to processOverlap, which cuts head and tail
 * bytes. Buffers that start inside the window but end past windowEnd go to flushTail, which cuts
 * the tail, delivers the buffer and then checks the output pin through activateAdmin. The head
 * overlap kept in tailBuffer shifts later segment starts in handleSegment, and pause, resume and
 * reset toggle the paused flag.
 */
package app.audio3;

import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.state.StateMachine;
import app.compat.ErrorKind;
import app.range.TimeWindowed;
import app.state.FormatInfo;
import audio.sync.AudioTiming;
import audio.sync.Timestamp;
import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.ByteBufferHelper;

public class OverlapFilter extends AbstractNode implements TimeWindowed
{
	public final Timestamp	   windowStart;
	/**
	 * Starts at Long.MAX_VALUE, so there is no upper bound until setWindow is called.
	 */
	public final Timestamp	   windowEnd;
	/**
	 * End time of the latest buffer (presentation time plus duration), which processBuffer writes
	 * before any branch reads it.
	 */
	public final Timestamp	   inputPosition;
	/**
	 * Head overlap computed by processOverlap for the latest early buffer; handleSegment adds it
	 * to in-window segment starts.
	 */
	public final Timestamp	   tailBuffer;

	/**
	 * While set, buffers starting inside the window are returned FORWARD; activateAdmin sets it
	 * once the first output pin has ended.
	 */
	public volatile boolean   paused;
	public final Object lock;

	public OverlapFilter(String name, Kind mode)
	{
		super(name, mode);
		
		windowStart = new Timestamp(0l);
		windowEnd = new Timestamp(Long.MAX_VALUE);
		inputPosition = new Timestamp(0l);
		tailBuffer = new Timestamp(0l);
		
		paused = false;
		lock = new Object();
	}
	@Override
	public final MediaInfo reset()
	{
		synchronized (this.lock)
		{
			this.paused = false;
		}
		return ErrorKind.SUCCESS;
	}
	public final void setWindow(final Timestamp start, final Timestamp end)
	{
		synchronized (this.lock)
		{
			// Only the nanos values are copied, so the caller keeps ownership of its Timestamp
			// objects.
			this.windowStart.nanos = start.nanos;
			this.windowEnd.nanos = end.nanos;
		}
	}
	@Override
	public final boolean resume(int Ordinal)
	{
		synchronized (this.lock)
		{
			this.paused = false;
		}
		return super.resume(Ordinal);
	}
	@Override
	public final boolean handleSegment(int pinIndex, Timestamp start)
	{
		FormatInfo format = this.inputPin.format;
		if (format.majorType != FormatInfo.MediaKind.AUDIO || format.subType != FormatInfo.FormatSubType.PCM_DATA)
		{
			return super.handleSegment(pinIndex, start);
		}
		
		// PCM audio segments start no earlier than the window start.
		Timestamp begin = start;
		// Early segments are clamped to windowStart and do not get the tailBuffer offset.
		if (begin.isBefore(this.windowStart))
		{
			return super.handleSegment(pinIndex, this.windowStart);
		}
		
		// begin is the same object as start, not a copy.
		begin.add(this.tailBuffer);
		return super.handleSegment(pinIndex, begin);
	}
	@Override
	public final boolean pause(int Ordinal)
	{
		synchronized (this.lock)
		{
			// A repeated pause returns true without calling super.pause again.
			if (this.paused)
				return true;
			
			this.paused = true;
		}
		return super.pause(Ordinal);
	}
	@Override
	public final Direction.Input createInputPin()
	{
		return new OverlapInputPort(this, 0);
	}
	
	@Override
	public final Direction.Output createOutputPin()
	{
		return new OverlapOutputPort(this, 0);
	}

	public final MediaInfo activateAdmin()
	{
		// Outside the running and paused states nothing is checked.
		if (this.isNotIn(StateMachine.State.STATE_RUNNING)
				&& this.isNotIn(StateMachine.State.STATE_PAUSE))
		{
			return ErrorKind.SUCCESS;
		}
		
		MultiPinNode.OutputPinBase outputEntry = (MultiPinNode.OutputPinBase) getOutputPins()
				.get(0);
		if (outputEntry.hasEnded())
		{
			this.paused = true;
		}
		
		return ResultCode.FORWARD;
	}
	
	// process and keep them outside the boundary
	
    public MediaInfo flushTail(MediaBuffer inputSamples)
	{
		if (inputSamples.getCryptoInfo().majorType != FormatInfo.MediaKind.AUDIO
				|| inputSamples.getCryptoInfo().subType != FormatInfo.FormatSubType.PCM_DATA)
		{
			return ErrorKind.SUCCESS;
		}
		
		// Only buffers ending at or after windowEnd are trimmed here.
		if (this.inputPosition.isBefore(this.windowEnd))
			return ErrorKind.SUCCESS;
		
		Timestamp begin = new Timestamp(0l);
		this.inputPosition.diffInto(this.windowEnd, begin);
		// The overhang past windowEnd is converted to block-aligned bytes; for example, size 4096
		// with a 1024-byte overhang gives setFlags(3072).
		long limit = inputSamples.getSize() - AudioTiming.alignToBlock(begin, this.inputPin.format.audio);
		inputSamples.setFlags((int)limit);

		inputSamples.getDuration().nanos -= begin.nanos;
		MediaInfo info = this.outputPin.deliver(inputSamples);
		// A failed delivery is returned as is, and activateAdmin is consulted only after a
		// successful one.
		if (!info.isKeyFrame())
			return info;
		
		info = this.activateAdmin();
		if (!info.isKeyFrame())
			return info;
		return ResultCode.HOLD;
	}
	
	@Override
	public MediaInfo processBuffer(MediaBuffer inps)
	{
		synchronized (this.lock)
		{
			this.inputPosition.nanos = inps.getPresentationTime().nanos;
			this.inputPosition.add(inps.getDuration());
			
			// Early buffers reach processOverlap even while paused.
			if (inps.getPresentationTime().isBefore(this.windowStart))
				return processOverlap(inps);
	
			if (this.paused)
			{
				return ResultCode.FORWARD;
			}
	
			// A buffer starting at or after windowEnd goes straight to activateAdmin.
			if (!inps.getPresentationTime().isAtLeast(this.windowEnd))
			{
				if (this.inputPosition.isAfter(this.windowEnd))
					return flushTail(inps);
	
				return ErrorKind.SUCCESS;
			}
			
			return activateAdmin();
		}
	}
   public final MediaInfo processOverlap(MediaBuffer inputSamples)
	{
		if (inputSamples.getCryptoInfo().majorType != FormatInfo.MediaKind.AUDIO
				|| inputSamples.getCryptoInfo().subType != FormatInfo.FormatSubType.PCM_DATA)
		{
			return ResultCode.FORWARD;
		}
	
		// As simple as possible, first of all checks the time ordinal, if it is OK, 
		// then calculate the overlap amount of bytes.
		// or result this sample buffer back.
		if (this.inputPosition.isAtMost(windowStart))
			return ResultCode.FORWARD;
	
		// Reset before diffInto recomputes it for this buffer.
		this.tailBuffer.nanos = 0l;
		// calculate the overlap
		this.windowStart.diffInto(inputSamples.getPresentationTime(),
				this.tailBuffer);
	
		// trimming head
		FormatInfo format = this.inputPin.format;
		// convert the overlap to bytes
		int begin = (int) AudioTiming.alignToBlock(this.tailBuffer, format.audio);
		int limit = inputSamples.getSize();
		// A local Timestamp holds the part past windowEnd, so tailBuffer keeps the head overlap.
		Timestamp tail = new Timestamp(0l);
		if (this.inputPosition.isAfter(windowEnd))
		{
			// trimming tail
			this.inputPosition.diffInto(windowEnd, tail);
			limit -= AudioTiming.alignToBlock(tail, format.audio);
		}
	
		// Head and tail trims together cover the whole buffer, so it is dropped.
		if (begin >= limit)
			return ResultCode.FORWARD;
	
		// For example, size 4096 with a 1024-byte head and a 512-byte tail gives limit 3584 and
		// setFlags(2560).
		inputSamples.setFlags(limit - begin);
		inputSamples.getPresentationTime().nanos = this.windowStart.nanos;
		// trimming the duration of the input buffer.
		inputSamples.getDuration().subtract(this.tailBuffer);
		inputSamples.getDuration().subtract(tail);
		// Shifts the kept samples from offset begin down to offset 0.
		ByteBufferHelper.moveBuffer(inputSamples.getBuffer(), begin, 0,
				inputSamples.getSize());
		return ErrorKind.SUCCESS;
	}
	
	/**
	 * Single input port at index 0, created by createInputPin.
	 */
	public static final class OverlapInputPort extends InputPin
	{
		public OverlapInputPort(Direction i, int index)
		{
			super(i, index);
		}
	}

	/**
	 * Single output port at index 0, created by createOutputPin.
	 */
	public static final class OverlapOutputPort extends OutputPin
	{
		public OverlapOutputPort(Direction i, int index)
		{
			super(i, index);
		}
	}

}
