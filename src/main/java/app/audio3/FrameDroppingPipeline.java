/*
 * Filters frames on their way into the texture source: a frame whose timestamp falls before a
 * pending timestamp is dropped, and any other frame passes to the superclass. The pending
 * timestamp is reset to zero on prepare, set by queueTimestamp, and moved forward by lastTimestamp
 * after each accepted frame.
 */
package app.audio3;

import app.api.MediaInfo;
import app.codec.decoder.FrameResult;
import audio.sync.Timestamp;
import gl.egl.EglManager;

import java.nio.ByteBuffer;

///////////////////////////////////////////////////////////////
/// sample adjuster to drop frames that have early timestamp */
///////////////////////////////////////////////////////////////
public final class FrameDroppingPipeline extends TextureSource{
	
	/**
	 * Lower bound for accepted frames, changed in place through its nanos field.
	 */
	public final Timestamp pendingTimestamp =
	new Timestamp(0x00);

	/**
	 * Step added per accepted frame; while it stays zero, the bound remains where queueTimestamp
	 * put it.
	 */
	public Timestamp lastTimestamp =
	new Timestamp(0x00);

	@Override
	public FrameResult.FrameAction
	pushFrame(
		ByteBuffer buffer,
		int flags,
		int index,
		int length,
		Timestamp sampleTime
	) {
		// For example, with the bound at 100 ns, a frame stamped 90 ns is dropped before the
		// superclass sees it.
		if(sampleTime.isBefore(pendingTimestamp)){
			// drop frames earlier than the pending timestamp
			return FrameResult.FrameAction.DROP;
		}
		// advance the pending timestamp by lastTimestamp
		pendingTimestamp.add(lastTimestamp);
		return super.pushFrame(buffer, flags, index, length, sampleTime);
	}
	
	@Override
	public MediaInfo onPrepare(){
		pendingTimestamp.nanos = 0L;
		return super.onPrepare();
	}
	
	@Override
	public boolean queueTimestamp(
		Timestamp sampleTime
	) {
		pendingTimestamp.nanos = sampleTime.nanos;
		return super.queueTimestamp(sampleTime);
	}
	
	public
	FrameDroppingPipeline(
		String name,
		EglManager eglDisplay
	) {
		super(name, eglDisplay);
	}
}
