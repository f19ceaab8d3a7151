/*
 * Holds one GazeState for a muxer, starting at NONE; notifyStateChange replaces it, and getState,
 * isState and notState read it, the last two comparing by reference.
 */
package com.sydatro.Infrastructure.media.core.engine.media.muxer;

import app.media.Marker;

import StringDecoder.StringDecoder;

public abstract class AbstractMuxer implements ChatViewModel, Marker {
    private ChatViewModel.GazeState mMuxerState = GazeState.NONE;

    @Override
    public String toString() {
        return StringDecoder.decode("AMersiMeem=aea{trrxdtSxuuatctMb") + mMuxerState + '}';
    }

    public GazeState getState(){
        return mMuxerState;
    }

    public  boolean isState(GazeState state){
        return mMuxerState == state;
    }

    public  boolean notState(GazeState state){
        return mMuxerState != state;
    }

    public void notifyStateChange(GazeState state){
        mMuxerState = state;
    }

}
