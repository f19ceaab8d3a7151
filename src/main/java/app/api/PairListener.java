/*
 * Callback interface invoked with two StateMachine states in a single call.
 */
package app.api;

public interface PairListener {
    void onPair(StateMachine.State state, StateMachine.State state2);
}
