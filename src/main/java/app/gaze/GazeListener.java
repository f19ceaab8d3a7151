package app.gaze;

import app.report3.Issue;

/**
 * Receives attach, start and issue events from a GazeComponent.
 */
public interface GazeListener {

    void onIssueDetected(Issue issue, kotlin.coroutines.Continuation continuation);

    /** Told when a component is attached (listeners that want the component's tag take the overload below). */
    default void onGazeAttached(ReportSender component) {
    }

    /** A component was attached; by default this goes to {@link #onGazeAttached(ReportSender)}. */
    default void onGazeAttached(GazeComponent component) {
        onGazeAttached((ReportSender) component);
    }

    void onGazeStarted(GazeComponent component);
}
