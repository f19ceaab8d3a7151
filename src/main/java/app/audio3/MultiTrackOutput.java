package app.audio3;

import buffer.BufferInfo;
import app.state.FormatInfo;
import app.state.FormatMatcher;
import app.state.PackedResult;
import app.media3.MediaFormatHolder;
import app.api.CodecControl;
import app.api.ConnectionResult2;
import app.api.FormatReceiver;
import app.api.MediaBuffer;
import app.api.Pin;
import filter.pin.SinkPin;
import app.api.MediaInfo;
import app.bufferpool.BufferPool;
import app.compat.ErrorKind;
import app.compat.TypeRegistry;
import audio.sync.Timestamp;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Vector;

/**
 * MultiTrackOutput—node with several input tracks and one output port.
 *
 * <p>Samples of the first track are handed to the output port. Samples
 * of every other track are queued and released once the first track
 * has passed their end time.
 */
public final class MultiTrackOutput extends MultiPinNode {
	// Input tracks; a new one is appended whenever one gets connected.
	public final ArrayList<Track> tracks;

	// The single output port.
	public final TrackPort trackPort;

	// Guards the queues.
	public final Object lock;

	// Queued samples, one queue per connected track.
	public final ArrayList<ArrayDeque<MediaBuffer>> bufferQueues;

	// End time of the first track's latest sample.
	public final Timestamp startTime;

	// End time of the queued sample being checked.
	public final Timestamp currentTime;

	public MultiTrackOutput (String name) {
		super(name);

		this.tracks = new ArrayList<>();
		this.trackPort = new TrackPort(this);
		this.lock = new Object();
		this.bufferQueues = new ArrayList<>();
		this.startTime = new Timestamp(0L);
		this.currentTime = new Timestamp(0L);

		// Track 0 exists from the start, and every connection appends one more free track, so one
		// unconnected track is always on offer.
		tracks.add(new Track(this, 0));
	}

	@Override public Vector<InputPinBase> getInputPins() {
		return new Vector<>(tracks);
	}

	@Override public Vector<OutputPinBase> getOutputPins() {
		var outputs = new Vector<OutputPinBase>();
		outputs.add(trackPort); return outputs;
	}

	/** Only pin 0 is passed on; the others report success. */
	@Override
	public boolean flushPin(int index) {
		// Runs before the index check, so flushing any pin drops the queued samples of every
		// track.
		releaseAll();

		synchronized (lock) {
			if (index != 0) return true;
		}

		return super.flushPin(0);
	}

	/** Only pin 0 is passed on; the others report success. */
	@Override
	public boolean pushToPin(int index, Timestamp time) {
		synchronized (lock) {
			if (index != 0) return true;
		}

		return super.pushToPin(0, time);
	}

	/** Only pin 0 is passed on; the others report success. */
	@Override
	public boolean prepareSink(int index) {
		synchronized (lock) {
			if (index != 0) return true;
		}

		return super.prepareSink(0);
	}

	/** Releases every queued sample. */
	@Override
	public MediaInfo reset() {
		releaseAll(); return ErrorKind.SUCCESS;
	}

	@Override public int getCount() {
		// One pin per track plus the output port, which always comes last.
		return tracks.size() + 1;
	}

	@Override public Pin getTrack(int index) {
		// A negative index gives null; any index at or past the track count gives the output port,
		// not only the index equal to it.
		return (index < 0) ? null : ((index < tracks.size())
			? tracks.get(index) : trackPort);
	}

	// Releases the queued samples of every track.
	public void releaseAll () {
		synchronized (lock) {
			for (int i = 0; i < bufferQueues.size(); i ++) {
				var queue = bufferQueues.get(i);

				while (!queue.isEmpty()) {
					queue.pop().release();
				}
			}
		}
	}

	/**
	 * Input track of a {@code MultiTrackOutput}.
	 */
	public static final class Track extends InputPinBase {
		// True while the track is not connected.
		public boolean writable = true;

		public final MultiTrackOutput owner;

		public boolean isWritable () {
			return writable;
		}

		@Override public boolean activate () {
			boolean alive = super.activate();

			if (alive) {
				this.writable = !isConnected();
			}

			return alive;
		}

		@Override public int getBufferCount () {
			return 0;
		}

		// On connection a queue and a new free track are added.
		@Override public boolean connect (boolean input, Pin.Callback sink) {
			if (input) {
				if (!super.connect(true, sink)) return false;

				// Marks the track as connected; findConnectedIndex needs both this flag and
				// isConnected.
				this.writable = false;

				// A queue is added per connection, in the order tracks get connected.
				owner.bufferQueues.add(new ArrayDeque<>());
				// The new track takes the next index, so the pin count grows by one with each
				// connection.
				owner.tracks.add(new Track(owner, owner.tracks.size())); return true;
			}

			// Connecting in the output direction is refused, and nothing is added.
			return false;
		}

		// Only audio is accepted, and it has to match the first connected track.
		@Override public ConnectionResult2 checkMediaType (FormatInfo format) {
			if (format.kind != FormatInfo.MediaKind.AUDIO) {
				return ConnectionResult2.MAJOR_TYPE_NOT_MATCHED;
			}

			Vector<FormatInfo> formats = getFormats();

			if (formats != null && !formats.isEmpty()) {
				// Matched against the first connected track, which can be this track itself.
				return ConnectionResult2.fromResult(FormatMatcher.match(formats.get(0), format));
			}

			// With no track connected yet, any audio format is accepted.
			return ConnectionResult2.CONNECTED_SUCCESS;
		}

		@Override public Vector<FormatInfo> getFormats () {
			int index = -1;

			for (int i = 0; i < owner.tracks.size(); i ++) {
				if (owner.tracks.get(i).isConnected()) {
					index = i; break;
				}
			}

			if (index < 0) return null;

			var formats = new Vector<FormatInfo>();
			formats.add(owner.tracks.get(index).format); return formats;
		}

		@Override public int getAlignment () {
			// m starts at -1, so with no connected track the result is the floor of 4.
			int i, m; for (i = 0, m = -1;
			i < owner.tracks.size(); i ++) {
				var track = owner.tracks.get(i);
				boolean shared = track.isConnected()
					&& !track.isWritable();

				if (shared) m= Math.max(m,
				owner.tracks.get(i).getAllocator().getOutputCount());
			}

			return Math.max(4, m);
		}

		@Override public MediaInfo processSample (MediaBuffer buffer) {
			MediaInfo info = ErrorKind.SUCCESS;
			// Only track 0 forwards; every other track only queues.
			boolean forward = (index == 0);

			if (forward) {
				// Cutoff is the end of this sample, e.g. presentation time 1_000_000 ns plus
				// duration 20_000_000 ns gives 21_000_000 ns.
				owner.startTime.nanos = buffer.getPresentationTime().nanos;
				owner.startTime.add(buffer.getDuration());

				var allocator = owner.trackPort.allocator;
				var held = allocator.get();

				// With no pool buffer free, nothing is forwarded: a running allocator reports
				// BUSY, a stopped one reports success.
				if (held == null) {
					info = (allocator.isRunning()) ? StatusCode2.BUSY
						: ErrorKind.SUCCESS;
				}
				else if (held instanceof BufferSink accept) {
					// The wrapper takes this sample, and the wrapper, not the sample, goes to the
					// target's handler.
					accept.accept(buffer);

					info = ((SinkPin) owner.trackPort.connectedPin)
						.deliverSample(held);
				}
				else {
					info = StatusCode2.TYPE_MISMATCH;
				}
			}

			synchronized (owner.lock) {
				if (forward) {
					// Queues of other tracks are drained against the cutoff just set.
					var cutoff = (owner.startTime);

					for (int i = 0; i < owner.bufferQueues.size(); i ++) {
						if (i != index) {
							var preRoll = owner.bufferQueues.get(i);

							// Drop queued samples that end no later than the first track.
							while (!preRoll.isEmpty()) {
								var head = preRoll.getFirst();

								owner.currentTime.nanos = head.getPresentationTime().nanos;
								owner.currentTime.add(head.getDuration());

								// Stops at the first sample ending after the cutoff, so each queue
								// is taken to be in time order. With a cutoff of 21 ms, a sample
								// ending at 20 ms is released and one ending at 40 ms stays.
								if (!owner.currentTime.isAtMost(cutoff)) break;
								preRoll.pop().release();
							}
						}
					}
				}
				else {
					// The queued sample is not released here; it waits for track 0 to pass its end
					// time, or for a flush.
					owner.bufferQueues.get(index).add(buffer);
				}
			}

			return info;
		}

		public Track (MultiTrackOutput owner, int index) {
			super(owner, index);
			this.owner = owner;
		}
	}

	/**
	 * The single output port.
	 */
	public static final class TrackPort extends OutputPinBase {
		public final MultiTrackOutput owner;

		// Offers the format of the first connected track.
		@Override public Vector<FormatInfo> getFormats () {
			int index = findConnectedIndex();
			if (index == -1) return null;

			var formats = new Vector<FormatInfo>();
			formats.add(owner.tracks.get(index).format);
			return formats;
		}

		@Override public ConnectionResult2 checkMediaType (FormatInfo format) {
			int index = findConnectedIndex();

			if (index == -1) {
				// With no connected track, the output port cannot connect.
				return ConnectionResult2.CONNECTED_FAILED;
			}
			else {
				var result = FormatMatcher
					.match(format, owner.tracks.get(index).format);
				return ConnectionResult2.fromResult(result);
			}
		}

		@Override public int getAlignment () {
			int index, m; for (index = 0, m = 0;
			index < owner.tracks.size(); index ++) {
				var track = owner.tracks.get(index);
				// Unlike findConnectedIndex, the writable flag is ignored here; with nothing
				// connected the result is 0.
				if (!track.isConnected()) continue;

				m = Math.max(m,
				track.getAllocator()
				.getOutputCount());
			}

			return m;
		}

		@Override public int getBufferCountFor (FormatInfo format) {
			int index, m; for (index = 0, m = 0; index < owner.tracks.size(); index ++) {
				var track = owner.tracks.get(index);
				if (track.isConnected()) {
					m = Math.max(m, track.getAllocator()
						.dequeueIndex());
				}
			}

			return m;
		}

		@Override public boolean canSkipAllocator () {
			// The port always builds its own pool, whose buffers wrap the samples of track 0.
			return false;
		}

		@Override public CodecControl createAllocator () {
			return new BufferPoolFactory();
		}

		public int findConnectedIndex () {
			for (int i = 0; i < owner.tracks.size(); i ++) {
				var track = owner.tracks.get(i);

				if (!track.isWritable() && track.isConnected()) {
					return i;
				}
			}

			return -1;
		}

		public TrackPort (MultiTrackOutput owner) {
			super(owner, 0);
			this.owner = owner;
		}
	}

	public interface BufferSink {
		void accept(MediaBuffer buffer);
	}

	/** Pool whose buffers wrap the samples of the first track. */
	public static final class BufferPoolFactory
		extends BufferPool {
		@Override public PooledBuffer createBuffer (int index, FormatInfo format) {
			return new WrappedBuffer(this, format, index);
		}

		/**
		 * Pool buffer that forwards to the buffer handed to it.
		 */
		public static final class WrappedBuffer extends PooledBuffer
			implements BufferSink {
			public MediaBuffer buffer;

			@Override public void accept (MediaBuffer buffer) {
				// Keeps the reference only; no data is copied.
				this.buffer = buffer;
			}

			@Override public int getIndex () {
				return buffer.getIndex();
			}

			/**
			 * Setters are ignored; size, time, info, duration and metadata always come from the
			 * wrapped sample.
			 */
			@Override public void setFlags (int size) {}

			@Override public void release () {
				// The wrapped sample is released first and the reference cleared, so getters need
				// a new accept before use.
				buffer.release(); this.buffer = null;
				super.release();
			}

			@Override public Timestamp getPresentationTime () {
				return buffer.getPresentationTime();
			}

			@Override public void setPresentationTime (Timestamp timestamp) {}
			@Override public int getSize () {
				return buffer.getSize();
			}

			@Override public void setOutput (BufferInfo info) {}

			@Override public boolean prepare () {
				return true;
			}

			@Override public FormatInfo getCryptoInfo () {
				return buffer.getCryptoInfo();
			}

			@Override public FormatReceiver getFormat () {
				return buffer.getFormat();
			}

			@Override public Timestamp getDuration () {
				return buffer.getDuration();
			}

			@Override public void setDuration (Timestamp duration) {}
			@Override public void setFormat (MediaFormatHolder metadata) {}

			@Override public BufferInfo getOutput () {
				return buffer.getOutput();
			}

			@Override public ByteBuffer getBuffer () {
				return buffer.getBuffer();
			}

			public WrappedBuffer (BufferPool allocator,
			FormatInfo format, int index) {
				super(allocator, format, index);
			}
		}
	}

	/** Result codes of this class. */
	public static final class StatusCode2 extends PackedResult {
		/**
		 * Both codes share the ALLOCATOR_ERROR major kind and differ only by minor code 1 or 2.
		 */
		public static final StatusCode2
			BUSY = new StatusCode2(ErrorKind.ALLOCATOR_ERROR, (short) 1),
			TYPE_MISMATCH = new StatusCode2(ErrorKind.ALLOCATOR_ERROR, (short) 2);

		public StatusCode2 (ErrorKind major, short minor) {
			super(major.getCode(),
			TypeRegistry.INSTANCE.getTypeCode
			(MultiTrackOutput.class.getName()), minor, (short) 0);
		}
	}
}
