package app.audio3;

import app.state.FormatInfo;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.compat.ErrorKind;
import timing.Durations;
import audio.sync.Timestamp;

/**
 * TrimFilter2—filter that cuts audio buffers to a time window.
 *
 * @see OverlapFilter
 */
public final class TrimFilter2 extends OverlapFilter {
	// Cuts off the part of an audio buffer that lies past the window end.
	@Override public MediaInfo flushTail (MediaBuffer buffer) {
		var format = buffer.getCryptoInfo();

		boolean keep = (format.kind == FormatInfo.MediaKind.AUDIO
			&& format.encoding == FormatInfo.Encoding.PCM_DATA);
		// Buffers that are not PCM audio are left untouched and reported as success.
		if (!keep) return ErrorKind.SUCCESS;

		var remain = new Timestamp(inputPosition.nanos - windowEnd.nanos);
		// A negative remainder or one covering the whole buffer leaves nothing to trim; the buffer
		// is forwarded as it is.
		if (remain.nanos < 0 || remain.nanos >= buffer.getDuration().nanos) {
			return AbstractNode.ResultCode.FORWARD;
		}
		else {
			// Size and duration shrink by the overlap, e.g. a 20 ms buffer ending at 105 ms with
			// window end 100 ms keeps 15 ms.
			buffer.setFlags((int) (buffer.getSize()
				- Durations.toBytes(remain, inputPin.format.audio.sampleRate)));
			buffer.getDuration().nanos -= remain.nanos;

			MediaInfo result = outputPin.deliver(buffer);
			if (!result.isKeyFrame()) return result;

			return AbstractNode.ResultCode.TRIMMED;
		}
	}

	@Override public MediaInfo processBuffer (MediaBuffer buffer) {
		synchronized (lock) {
			inputPosition.nanos = buffer.getPresentationTime().nanos;
			inputPosition.add(buffer.getDuration());

			// Position is the buffer's end time; buffers inside the window give success without
			// being delivered here.
			return buffer.getPresentationTime().isBefore(windowStart)
				? processOverlap(buffer) : inputPosition.isAtLeast(windowEnd)
				? flushTail(buffer) : ErrorKind.SUCCESS;
		}
	}

	public TrimFilter2 (String name, Direction.Handler handler) {
		super(name, handler);
	}
}
