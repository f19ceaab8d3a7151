package app.gaze;

import StringDecoder.StringDecoder;

import android.app.Application;

import app.device2.JsonUtils;

import app.lifecycle7.StateChangeListener;

import app.monitor.SceneState;

import app.report3.Issue;

import app.report3.ReportResult;

import app.core4.Logger;

import java.util.HashSet;

/**
 * Base gaze component. It moves from GAZE_CREATE to GAZE_INITED on attach, then to GAZE_STARTED on
 * start, and reports each step to its listener.
 */
public abstract class GazeComponent implements ReportSender, StateChangeListener {


    public Application application;
    public final String tag;
    public final boolean debug;
    public GazeListener listener;
    public GazeState state;

    /** Whether the plugin hub attaches this plugin itself when it is added (the default). */
    public boolean attachByHub = true;

    public GazeComponent() {
        this(true);
    }

    public GazeComponent(boolean debug) {
        this.debug = debug;
        // The tag is fixed at construction, and getTag2 returns it for every log line.
        this.tag = "GE#".concat(StringDecoder.decode("Gaez"));
        this.state = GazeState.GAZE_CREATE;
    }

    @Override
    public void attach(Application application, GazeListener listener) {
        state = GazeState.GAZE_INITED;
        this.application = application;
        this.listener = listener;
        // The listener set is shared, so registration holds its lock. Being a HashSet, it keeps at
        // most one entry per component.
        HashSet<StateChangeListener> listeners = SceneState.stateChangeListeners;
        synchronized (listeners) {
            listeners.add(this);
        }
        // A null listener is allowed; the component is still registered for state changes.
        if (listener != null){
            listener.onGazeAttached(this);
        }
    }


    public final boolean isStarted() {
        return state == GazeState.GAZE_STARTED;
    }



    public void start() {
        // Only an attached component that has not started moves to GAZE_STARTED. In any other
        // state, start only logs.
        if (state == GazeState.GAZE_INITED) {
            if (state == GazeState.GAZE_DESTROYED) {
                Logger.INSTANCE.e(getTag2(), "d8d73e4afc4");
            } else if (isStarted()) {
                Logger.INSTANCE.e(getTag2(), "7ef44c035d6");
            } else {
                state = GazeState.GAZE_STARTED;
                if (listener != null){
                    listener.onGazeStarted(this);
                }
            }
        } else {
            Logger.INSTANCE.e(getTag2(), "fcd47d");
        }
    }

    /**
     * Always returns null. With no listener, the issue is only logged.
     */
    public Object dispatchIssue(Issue issue, kotlin.coroutines.Continuation<? super ReportResult> continuation) {
        Logger.INSTANCE.d(getTag2(), "onDetectIssue: ".concat(JsonUtils.toJson(issue.details)));
        if (listener != null){
            listener.onIssueDetected(issue, continuation);
        }
        return null;
    }

    /**
     * The app went to the foreground (true) or the background (false): SceneState tells every
     * registered component. Subclasses hear it as onForegroundChanged and onEnabledChanged.
     */
    @Override
    public void onStateChanged(boolean visible) {
        onForegroundChanged(visible);
        onEnabledChanged(visible);
    }

    /** The app's foreground state changed (see onStateChanged); nothing by default. */
    public void onForegroundChanged(boolean foreground) {
    }

    /** The same change under the name the report plugins override; nothing by default. */
    public void onEnabledChanged(boolean enabled) {
    }

    /** The component's name in log lines: its tag unless a subclass names itself. */
    public String getMonitorName() {
        return tag;
    }

    /** getMonitorName under the name some components override. */
    public String getLogTag() {
        return getMonitorName();
    }

    public String getTag2() {
        return getLogTag();
    }

    /** The plugin's tag, unique among a hub's plugins (the component tag unless a plugin names its own). */
    public String getTag() {
        return tag;
    }
}
