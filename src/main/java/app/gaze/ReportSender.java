package app.gaze;

import android.app.Application;

/**
 * A monitoring component that is attached to the application and reports to a GazeListener
 * (GazeComponent implements it).
 */
public interface ReportSender {

    /** Attaches the component to the application; issues and state steps go to the listener. */
    void attach(Application application, GazeListener listener);
}
