/*
 * Applies reverb in place to stereo float PCM audio, passing each buffer through an
 * AudioReverberator. The input port accepts only that format, prepares the reverberator when
 * connected and asks for eight buffers. processBuffer returns status unchanged until started is
 * true, then runs the reverberator under lock. A negative result switches status to
 * ProcessorError.processorError, which is returned from then on.
 */
package app.audio3;

import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.Pin;
import app.compat.ErrorKind;
import app.compat.TypeRegistry;
import app.state.FormatInfo;
import app.state.PackedResult;
import app.format.AudioFormatInfo;
import com.sydatro.Infrastructure.media.core.engine.media.audio.effect.AudioReverberator;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ReverbFilter extends AbstractNode
{
	public final AudioReverberator	   			   reverberator;
	public final AtomicBoolean					   started;
	public final Object							   lock;
	/**
	 * Starts as SUCCESS; once set to processorError, nothing in this class sets it back.
	 */
	public MediaInfo							   status;
	
	public ReverbFilter(String name)
	{
		super(name, Direction.Kind.UP_STREAM);
		reverberator = new AudioReverberator();
		started = new AtomicBoolean(false);
		lock = new Object();
		status = ErrorKind.SUCCESS;
	}

	@Override
	public Direction.Input createInputPin()
	{
		return new ReverbInputPort(this);
	}

	@Override
	public Direction.Output createOutputPin()
	{
		return new ReverbOutputPort(this, 0);
	}

	@Override
	public MediaInfo processBuffer(MediaBuffer inps)
	{
		if (!started.get())
		{
			return status;
		}
		
		int bytesPerBlock = inps.getCryptoInfo().audio.sampleFormat.getByteWidth();
		ByteBuffer bytes = inps.getBuffer();
		((Buffer) bytes).rewind();
		
		// Byte sizes become sample counts: if getByteWidth returns 4, a 4096-byte buffer gives
		// 1024 samples, and an index of 512 bytes gives 128.
		int src_length = (inps.getSize()  / bytesPerBlock);
		int index = (inps.getIndex() / bytesPerBlock);
		
		int value;
		synchronized (lock)
		{
			// The same buffer is both source and destination, so the samples are overwritten; lock
			// keeps two calls from running the reverberator at once.
			value = reverberator.process(bytes, src_length, bytes, index);
		}
		
		if (value < 0)
			status = ProcessorError.processorError;
		return status;
	}

	public static final class ProcessorError extends PackedResult
	{
		public static final ProcessorError processorError = new ProcessorError(ErrorKind.PROCESSOR_ERROR,
				(short)1);

		static
		{
			// Code 2 is built only for its constructor side effects and is not kept.
			new ProcessorError(ErrorKind.PARAMETER_ERROR, (short)2);
		}

		public ProcessorError(ErrorKind errorType, short app)
		{
			super(errorType.getCode(),
					TypeRegistry.INSTANCE.getTypeCode(ReverbFilter.class.getName()),
					app, (short)0);
		}
	}

	public static final class ReverbInputPort extends InputPin
	{
		public final ReverbFilter	owner;
		
		public ReverbInputPort(ReverbFilter owner)
		{
			super(owner, 0);
			this.owner = owner;
		}
		@Override
		public int getBufferCount()
		{
			return 8;
		}
		@Override
		public boolean setConnected(boolean result, Pin.Sender source)
		{
			// prepare runs before the base class is told, so a failed prepare is recorded as a
			// failed connection; prepare reads the pin's format field.
			if (result)
				result = this.owner.reverberator.prepare(format.audio);
			super.setConnected(result, source);
			return result;
		}
		@Override
		public ConnectionResult2 checkMediaType(FormatInfo format)
		{
			// The first failing check decides the result, in order: major type, subtype, float
			// samples, then exactly two channels.
			if (format.majorType != FormatInfo.MediaKind.AUDIO)
				return ConnectionResult2.MAJOR_TYPE_NOT_MATCHED;
			
			if (format.subType != FormatInfo.FormatSubType.PCM_DATA)
				return ConnectionResult2.SUB_TYPE_NOT_MATCHED;
			
			AudioFormatInfo audio = format.audio;
			
			if (audio.sampleFormat != AudioFormatInfo.SampleFormat.PCM_FLOAT)
				return ConnectionResult2.BIT_WIDTH_NOT_MATCHED;
			
			if (audio.channelCount != 2)
				return ConnectionResult2.CHANNEL_NOT_MATCHED;
			
			return ConnectionResult2.CONNECTED_SUCCESS;
		}
	}

	public static final class ReverbOutputPort extends OutputPin
	{
		public ReverbOutputPort(Direction i, int index)
		{
			super(i, index);
		}
	}

}
