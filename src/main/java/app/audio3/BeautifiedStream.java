/*
 * Runs float PCM audio through an audio beautifier with noise suppression as a filter stage. The
 * input pin accepts only float PCM at 16, 32 or 48 kHz and sets up the beautifier when it
 * connects. Each frame is processed into a separate output, and flushing clears the beautifier
 * before the base flush.
 */
package app.audio3;

import com.sydatro.Infrastructure.media.core.engine.config.RemoteConfigHolder;
import com.sydatro.Infrastructure.media.core.engine.media.audio.effect.AudioBeautifier;

import java.nio.ByteBuffer;

import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.Pin;
import app.format.AudioFormatInfo;
import app.compat.ErrorKind;
import app.state.FormatInfo;

public final class BeautifiedStream extends FilterStreamBase
{
	public static final class BeautifiedTask extends FilterStreamBase.BaseInputPin
	{
		public final BeautifiedStream owner;

		public BeautifiedTask(BeautifiedStream o) {
			super(o, 0);
			owner = o;
		}

		@Override
		public final int getAlignment() {
			return 8;
		}

		@Override
		public final boolean onConnect(boolean ok, Pin.Sink sink) {
			// NOTE: 加载降噪库
			if(ok){
				int noiseSuppressLevel = RemoteConfigHolder.getInstance()
																									 .getRemoteConfig()
																									 .getProcessorConfig()
																									 .getNoiseSuppressConfig()
																									 .getLevel();
				ok = owner.beautifier.init(format.audio, 0.0F, false, false, null,
																												 noiseSuppressLevel);
			}
			super.onConnect(ok, sink);
			return ok;
		}

		@Override
		public final ConnectionResult2 checkMediaType(FormatInfo format) {
			ConnectionResult2 state;
			if(format.major != FormatInfo.MediaKind.AUDIO) {
				state = ConnectionResult2.MAJOR_TYPE_NOT_MATCHED;
			}
			else if(format.sub != FormatInfo.Sub.PCM_DATA) {
				state = ConnectionResult2.SUB_TYPE_NOT_MATCHED;
			}
			else if(format.audio.sampleFormat != AudioFormatInfo.SampleFormat.PCM_FLOAT) {
				state = ConnectionResult2.BIT_WIDTH_NOT_MATCHED;
			}
			else {
				int rate = format.audio.sampleRate;
				// Only these three sample rates are accepted; e.g. 44100 yields
				// SAMPLE_RATE_NOT_MATCHED.
				if(rate != 16000 && rate != 32000 && rate != 48000) {
					state = ConnectionResult2.SAMPLE_RATE_NOT_MATCHED;
				}
				else {
					state = ConnectionResult2.CONNECTED_SUCCESS;
				}
			}
			return state;
		}
	}

	public static final class BeautifiedInputPort extends FilterStreamBase.BaseOutputPin
	{
		public BeautifiedInputPort(FilterStreamBase o) {
			super(o);
		}
	}

	public final AudioBeautifier beautifier = new AudioBeautifier();

	public BeautifiedStream(String name) {
		super(name, Direction.Kind.UP_STREAM);
	}

	@Override
	public final boolean flushPin(int id) {
		beautifier.flush();
		return super.flushPin(id);
	}

	@Override
	public final boolean isInPlace() {
		return false;
	}

	@Override
	public final Direction.Input createInputPin() {
		return new BeautifiedTask(this);
	}

	@Override
	public final MediaInfo processFrame(MediaBuffer buffer, boolean eos) {
		// At end of stream, -1 is passed instead of a size; a returned size of zero or less maps
		// to EMPTY, and a positive size is stored on the buffer through setFlags.
		int sz = eos ? -1 : buffer.getSize();
		ByteBuffer bb = buffer.getBuffer();
		int sz2 = beautifier.process(bb, sz);
		if(sz2 <= 0) {
			return FilterStreamBase.FilterResult.EMPTY;
		}
		else{
			buffer.setFlags(sz2);
			return ErrorKind.SUCCESS;
		}
	}

	@Override
	public final Direction.Output createOutputPin() {
		return new BeautifiedInputPort(this);
	}
}
