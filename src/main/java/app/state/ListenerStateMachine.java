/*
 * Forwards every state transition to each registered PairListener, in list order, with the old and
 * new state.
 */
package app.state;

import app.api.PairListener;
import app.api.StatefulComponent.State;

import java.util.Vector;

public abstract class ListenerStateMachine extends StateMachine {

    public final Vector<PairListener> listeners = new Vector<PairListener>();

    @Override
    public final void onStateChanged(State oldState, State newState) {
        notifyListeners(oldState, newState);
    }

    public final void notifyListeners(State oldState, State newState) {
        // Holding the Vector's own lock keeps other threads from adding or removing listeners
        // during the loop. The size is read again on each pass.
        synchronized (this.listeners) {
            for (int i = 0; i < this.listeners.size(); i++) {
                this.listeners.get(i).onPair(oldState, newState);
            }
        }
    }
}
