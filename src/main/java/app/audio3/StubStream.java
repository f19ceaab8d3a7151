/*
 * Declares a node that reports two pins yet hands out only null pins and null list entries; stop,
 * start, flush and the per-pin calls end by throwing NullPointerException. StubTask links a named
 * task back to its stream.
 */
package app.audio3;

import app.media.Marker;
import app.api.NamedTask;
import app.api.Pin;
import app.api.MediaInfo;
import app.util.text.TextBuilders;
import app.task3.BlockingTask;
import StringDecoder.StringDecoder;
import audio.sync.CompletionGate;
import audio.sync.Timestamp;
import java.util.Vector;

/**
 * StubStream—{@code MultiPinNode} with two pins and no working operations.
 */
public final class StubStream extends MultiPinNode {
	@Override public MediaInfo onStop (CompletionGate latch) {
		// Pins are stopped before the throw, so that side effect still happens.
		stopAllPins();
		throw null;
	}

	@Override public MediaInfo start () {
		// run() is called directly, so it executes on the current thread with a StubTask bound to
		// this stream; the throw below is reached only if that call returns.
		new BlockingTask(StringDecoder.decode("RcaeoineAelts"),
			null, new StubTask(this),
			false).run();

		throw null;
	}

	@Override public MediaInfo flush () {
		throw null;
	}

	@Override public Vector<InputPinBase> getInputPins () {
		var inputs = new Vector<InputPinBase>();
		inputs.add(null); return inputs;
	}

	@Override public Vector<OutputPinBase> getOutputPins () {
		var outputs = new Vector<OutputPinBase>();
		outputs.add(null); return outputs;
	}

	@Override public boolean flushPin (int index) {
		throw null;
	}

	@Override public boolean pushToPin (int index, Timestamp time) {
		throw null;
	}

	@Override public boolean prepareSink (int index) {
		throw null;
	}

	@Override public int getPinCount () {
		return 2;
	}

	@Override public Pin getPin (int index) {
		return null;
	}

	protected StubStream () {
		super(null);
	}

	/**
	 * StubTask—named task that refers back to its {@code StubStream}.
	 */
	public static final class StubTask
		implements NamedTask, Marker {
		public final StubStream owner;

		public StubTask (StubStream owner) {
			this.owner = owner;
		}

		@Override public Object getResult () {
			return null;
		}

		@Override public String getName () {
			// The owner's name is read on every call, so the task name follows the stream's
			// current name.
			return TextBuilders.concat(new StringBuilder(),
			owner.name, ":AlocsaeieRten");
		}

		@Override public void run () {
			throw null;
		}
	}
}
