/*
 * A node with one FileInputPort and one FileOutputPort, both at index 0, that keeps a File in
 * field f and reports results as MediaInfo codes. reset builds f and then a write stream and a
 * read stream on it, all inside one try block. Any exception there is printed and mapped to
 * FileError.paramError; otherwise reset returns ErrorKind.SUCCESS. FileError packs an ErrorKind
 * code, a registry type code and a small per-error number into one PackedResult.
 */
package app.audio3;

import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.compat.ErrorKind;
import app.compat.TypeRegistry;
import app.state.PackedResult;
import audio.sync.SyncPoint;
import audio.sync.Timestamp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class FileSinkFilter extends AbstractNode
{
	/**
	 * Replaced on each reset call, and public, so other code sees the last File built.
	 */
	public File f;

	protected FileSinkFilter()
	{
		super(null, null);
	}

	@Override
	public MediaInfo reset()
	{
		// The try covers building the File as well as opening both streams, so a failure at any
		// step yields paramError and skips the later steps.
		try
		{
			String s = null;
			f = new File(s);
			FileOutputStream out = new FileOutputStream(f);
			FileInputStream in = new FileInputStream(f);
			out.getChannel();
			in.getChannel();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return FileError.paramError;
		}
		return ErrorKind.SUCCESS;
	}
	@Override
	public MediaInfo processBuffer(MediaBuffer inps)
	{
		throw null;
	}
	@Override
	public MediaInfo pushInput(final SyncPoint point)
	{
		throw null;
	}
	@Override
	public MediaInfo pushOutput(SyncPoint point)
	{
		throw null;
	}
	@Override
	public boolean handleSegment(int pinIndex, Timestamp byteOffsets)
	{
		throw null;
	}
	@Override
	public boolean pause(int Ordinal)
	{
		throw null;
	}
	@Override
	public boolean resume(int ordinal)
	{
		throw null;
	}
	@Override
	public Direction.Input createInputPin()
	{
		return new FileInputPort(this, 0);
	}
	@Override
	public Direction.Output createOutputPin()
	{
		return new FileOutputPort(this, 0);
	}
	@Override
	public MediaInfo onRelease()
	{
		throw null;
	}
	
	public static final class FileError extends PackedResult
	{
		/**
		 * Code 1, the only FileError kept in a field; reset returns this instance.
		 */
		public static final FileError paramError = new FileError(ErrorKind.PARAMETER_ERROR, (short) 1);

		static
		{
			// Codes 2 to 5 are built only for their constructor side effects and are not stored;
			// code 4 reuses kind, which still holds DEVICE_ERROR from code 2.
			ErrorKind kind;
			new FileError(kind = ErrorKind.DEVICE_ERROR, (short) 2);
			new FileError(ErrorKind.ALLOCATOR_ERROR, (short) 3);
			new FileError(kind, (short) 4);
			new FileError(ErrorKind.PROCESSOR_ERROR, (short)5);
		}

		public FileError(ErrorKind kind, short errorCode)
		{
			// The type code is the registry entry for FileNode's class name, and the last packed
			// field is always 0.
			super(kind.getCode(), TypeRegistry.INSTANCE.getTypeCode(FileNode.class.getName()), errorCode,
					(short) 0);
		}

	}

	public static final class FileInputPort extends InputPin
	{
		public FileInputPort(Direction i, int index)
		{
			super(i, index);
		}
	}

	public static final class FileOutputPort extends OutputPin
	{
		public FileOutputPort(Direction i, int index)
		{
			super(i, index);
		}
	}
}
