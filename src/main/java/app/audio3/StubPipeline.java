/*
 * Node skeleton whose six lifecycle and data hooks all throw, while its pin queries report two
 * pins but return null for each lookup.
 */
package app.audio3;

import app.api.MediaInfo;
import app.api.Pin;
import app.state.StateMachine;
import audio.sync.CompletionGate;
import audio.sync.Timestamp;

import java.util.Vector;

/**
 * A stub implementation of {@link MultiPinNode}.
 */
public final class StubPipeline extends MultiPinNode {
	
	@Override
	public MediaInfo onPrepare(){
		// throw null raises a NullPointerException, so every call to this hook fails with an
		// unchecked exception.
		throw null;
	}

	@Override
	public MediaInfo onStop(final CompletionGate barrier){
		throw null;
	}

	@Override
	public MediaInfo onRelease(){
		throw null;
	}

	@Override
	public boolean pushToPin(
		int sinkIndex,
		Timestamp sampleTime
	) {
		throw null;
	}

	@Override
	public boolean prepareSink(int index){
		throw null;
	}

	@Override
	public boolean flushPin(int index){
		if(isIn(StateMachine.State.STATE_PAUSE)){
			throw null;
		}
		throw null;
	}

	/**
	 * Passes a null name to the base class; because the class is final, only code in this package
	 * can construct it.
	 */
	protected StubPipeline(){
		super(null);
	}

	/** MultiPinNode */
	@Override
	public int getCount(){
		// Reports two pins although getTrack returns null for every index.
		return 2;
	}

	@Override
	public Pin getTrack(int i){
		return null;
	}

	@Override
	public Vector<MultiPinNode.InputPinBase>
	getInputPins()
	{
		Vector<MultiPinNode.InputPinBase>
		pins = new Vector<MultiPinNode.InputPinBase>();
		// A null entry rather than an empty vector, so callers see one input slot holding null.
		pins.add(null);
		return pins;
	}

	@Override
	public Vector<MultiPinNode.OutputPinBase>
	getOutputPins()
	{
		Vector<MultiPinNode.OutputPinBase> outPins =
		new Vector<MultiPinNode.OutputPinBase>();
		outPins.add(null);
		return outPins;
	}
}
