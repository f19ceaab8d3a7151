package app.api;

/**
 * The pipeline node's life cycle under the name the media code uses for it: the same contract as
 * {@link StatefulComponent} (its states are {@code StateMachine.State}), which app.state.StateMachine
 * implements.
 */
public interface StateMachine extends StatefulComponent {
}
