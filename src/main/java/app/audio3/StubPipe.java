package app.audio3;

import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.compat.ErrorKind;
import audio.sync.CompletionGate;

/**
 * StubPipe—{@code AbstractNode} with one input and one output port
 * and no working operations.
 *
 * @see Direction
 * @see Direction.Handler
 */
public final class StubPipe extends AbstractNode {
	@Override public Direction.Input createInputPin () {
		// Both ports take index 0 on this node.
		return new StubReader(this, 0);
	}

	@Override public Direction.Output createOutputPin () {
		return new StubWriter(this, 0);
	}

	@Override public MediaInfo onStop (CompletionGate latch) {
		// Throws NullPointerException, as do prepareSink and flush.
		throw null;
	}

	@Override public boolean prepareSink (int portIndex) {
		throw null;
	}

	@Override public MediaInfo processBuffer (MediaBuffer sample) {
		// The only working operation: every sample is accepted and nothing is passed on.
		return ErrorKind.SUCCESS;
	}

	@Override public MediaInfo flush () {
		throw null;
	}

	protected StubPipe () {
		// No name or handler is given to the base node.
		super(null, null);
	}

	/**
	 * StubReader—input port of {@code StubPipe}.
	 */
	public static final class StubReader
		extends AbstractNode.InputPin {
		public StubReader (Direction parent, int index) {
			super(parent, index);
		}
	}

	/**
	 * StubWriter—output port of {@code StubPipe}.
	 */
	public static final class StubWriter
		extends AbstractNode.OutputPin {
		public StubWriter (Direction parent, int index) {
			super(parent, index);
		}
	}
}
