/*
 * Wraps a native pitch scoring engine reached through a long handle, where 0 means there is no
 * engine. feed passes paired reference and microphone PCM buffers with a timestamp, and seek moves
 * the engine to a timestamp. Both then call updateScores, which copies any newly available scores
 * out of a shared byte buffer. release frees the native engine once and clears the handle and the
 * listener.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.assess;

import app.media.Marker;

import audio.sync.Timestamp;

import StringDecoder.StringDecoder;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class PitchScoreCalculator implements Marker {

    static {
        System.loadLibrary(StringDecoder.decode("ajaumbei_odjr"));
    }

    private Listener mListener;
    private long mHandle;
    private int mFullScore;
    private ByteBuffer mCurrentScoresBuf;

    /**
     * The buffer's position records how many scores have been read so far and is passed as the
     * starting point; the native side returns the new total, or a negative value on failure.
     */
    private boolean updateScores(boolean reportPartial) {
        int oldFlag = mCurrentScoresBuf.position();
        int newFlag = native_readScores(mHandle, mCurrentScoresBuf,
                oldFlag, mCurrentScoresBuf.capacity());

        if (newFlag < 0) {
            return false;
        }

        // An unchanged count means there are no new scores, and that still counts as success.
        if(oldFlag == newFlag){
            return true;
        }

        ((Buffer) mCurrentScoresBuf).position(0);
        List<Integer> scores = new ArrayList<>();
        // All scores are read again from the start, each one a signed byte widened to int;
        // afterwards the position equals newFlag, so with 3 scores before and 5 now, the next call
        // starts at 5.
        for(int ii = 0; ii < newFlag; ++ii){
            scores.add((int)mCurrentScoresBuf.get());
        }

        Listener listener = mListener;
        if (listener != null) {
            listener.getClass();
        }
        return true;
    }

    /**
     * The timestamp is narrowed to int milliseconds for the native call; a negative native result
     * returns false without updating scores.
     */
    public boolean feed(ByteBuffer refPcmData, ByteBuffer micPcmData, int size, Timestamp ts) {

        int result = native_feed(mHandle, refPcmData, micPcmData, size, (int)ts.toMillis());
        if (result < 0) {
            return false;
        }
        return updateScores(false);
    }

    public void ignoreVoiceProbability(boolean ignorable) {
        native_ignoreVoiceProbability(mHandle, ignorable);
    }

    public boolean prepare(List<Midi> midis, Tag tag) {

        if(mHandle == 0){
            throw null;
        }

        return true;
    }

    /**
     * The finally block zeroes the handle even if the native release throws, so a later release
     * call returns at the zero check instead of releasing again.
     */
    public void release() {

        if(mHandle == 0){
            return;
        }

        try{
            mListener = null;
            native_release(mHandle);
        }finally {
            mHandle = 0;
        }
    }

    public boolean seek(Timestamp ts) {

        int result = native_seek(mHandle, (int)ts.toMillis());
        if (result < 0) {
            return false;
        }
        return updateScores(true);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setPitchOffset(int offset) {
        native_setPitchOffset(mHandle, offset);
    }

    public void setScoreFactor(float factor) {
        native_setScoreFactor(mHandle, factor);
    }

    private native long native_create(short chCount, short singChNum, float scoreFactor, float levelThreshold);
    private native void native_setScoreFactor(long handle, float factor);
    private native void native_ignoreVoiceProbability(long handle, boolean ignorable);
    private native void native_release(long handle);
    private native int native_prepare(long handle, List<Midi> midis);
    private native int native_seek(long handle, int ts_ms);
    private native int native_readScores(long handle, ByteBuffer buf, int pos, int size);
    private native int native_getFullScore(long handle);
    private native int native_feed(long handle, ByteBuffer refPcmBuf, ByteBuffer micPcmBuf, int size, int ts_ms);
    private native void native_setPitchOffset(long handle, int offset);

    public static final class Tag implements Marker {

    }

    public interface Listener {
    }
}
