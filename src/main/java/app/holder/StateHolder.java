/*
 * Shared, mutable default State, built with all four arguments null.
 */
package app.holder;

import app.state2.State;

public final class StateHolder {
    public static State defaultState = new State(null, null, null, null);
}
