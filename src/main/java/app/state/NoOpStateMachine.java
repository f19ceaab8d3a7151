/*
 * Ignores state transitions; subclasses that need no notification extend this.
 */
package app.state;

import app.api.StatefulComponent.State;

public abstract class NoOpStateMachine extends StateMachine {
    @Override
	public final void onStateChanged(State oldState, State newState) {
    }
}
