/*
 * Immutable pairing that stores a HandlerThread2 as source and an EglState as sink; the
 * constructor takes the thread first.
 */
package app.state;

import app.media.Marker;
import gl.egl.EglState;

public final class Pair2 implements Marker {
    public final EglState sink;
    public final HandlerThread2 source; 
    public Pair2(HandlerThread2 eglState, EglState statMachine2) {
        this.sink = statMachine2;
        this.source = eglState;
    }
}
