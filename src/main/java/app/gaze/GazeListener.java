package app.gaze;

import app.report3.Issue;

/**
 * Receives attach, start and issue events from a GazeComponent.
 */
public interface GazeListener {

    void onIssueDetected(Issue issue, kotlin.coroutines.Continuation continuation);

    void onGazeAttached(ReportSender component);

    void onGazeStarted(GazeComponent component);
}
