package app.monitor;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.lifecycle7.LifecycleListener;
import app.lifecycle7.StateChangeListener;
import app.context5.AppContextHolder2;

/**
 * Process-wide foreground state shared by the monitors: whether the app is in the foreground, and
 * the components (GazeComponent) told when that changes.
 */
public final class SceneState {

    /** Components told about foreground changes; callers lock the set while changing it. */
    public static final HashSet<StateChangeListener> stateChangeListeners = new HashSet<>();

    /** True while the app is in the foreground. */
    public static volatile boolean isForeground;

    /** The same as {@link #isForeground}, under the name the trace monitors read. */
    public static volatile boolean active;

    /** Name of the visible screen ("" before the first one is shown). */
    public static volatile String current = "";

    /** The same as {@link #current}. */
    public static volatile String currentScene = "";

    /** Observers told when the app enters (onActive) or leaves (onInactive) the foreground. */
    public static final Set<LifecycleListener> sceneObservers = new CopyOnWriteArraySet<>();

    private SceneState() {
    }

    /** Adds an observer of the foreground changes (see {@link #sceneObservers}). */
    public static void register(LifecycleListener observer) {
        sceneObservers.add(observer);
    }

    /**
     * True when the task's root activity runs in the process named processName (the process the
     * manifest gives that activity); false when the task has no activity of this app or the
     * process can't be told.
     */
    public static boolean matchesProcess(ActivityManager.RecentTaskInfo info, String processName) {
        Context context = AppContextHolder2.context;
        if (info == null || processName == null || context == null || info.baseIntent == null) {
            return false;
        }
        ComponentName component = info.baseIntent.getComponent();
        if (component == null || !context.getPackageName().equals(component.getPackageName())) {
            return false;
        }
        try {
            return processName.equals(context.getPackageManager().getActivityInfo(component, 0).processName);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Records the name of the screen now visible. */
    public static void onSceneChanged(String scene) {
        String name = scene == null ? "" : scene;
        current = name;
        currentScene = name;
    }

    /**
     * Records a foreground change and tells every registered listener (outside the lock, on a
     * copy, so a listener may unregister itself). A repeated value notifies nobody.
     */
    public static void onForegroundChanged(boolean visible) {
        if (isForeground == visible) {
            return;
        }
        isForeground = visible;
        active = visible;
        List<StateChangeListener> copy;
        synchronized (stateChangeListeners) {
            copy = new ArrayList<>(stateChangeListeners);
        }
        for (StateChangeListener listener : copy) {
            listener.onStateChanged(visible);
        }
        for (LifecycleListener observer : sceneObservers) {
            if (visible) {
                observer.onActive();
            } else {
                observer.onInactive();
            }
        }
    }
}
