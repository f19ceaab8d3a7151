/*
 * Follows whether the app is in the foreground, using activity lifecycle and memory-trim
 * callbacks, and tells LifecycleListeners of each change by posting a ListenerNotifier to the
 * dispatcher's worker thread. A move to the foreground is reported at once from onActivityStarted
 * or onActivityResumed. A move to the background is reported either by run(), which is
 * backgroundTask's action and which onActivityStopped schedules 3000 ms after the tracked activity
 * stops, or at once by onTrimMemory when the UI is hidden. Every callback is synchronized on the
 * tracker, and the foreground flag keeps the same transition from being reported twice in a row.
 */
package app.lifecycle2;

import androidx.annotation.NonNull;

import app.device.util.AppUtils;
import app.dispatch.TaskDispatcher;
import app.dispatch.TaskHost;
import app.dispatch4.CallbackDispatchRunnable;
import app.task.ScheduledTask;
import app.task.TaskPriority;
import app.task2.ActionTask;
import app.task2.Executable;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final
class AppStateTracker
        implements
        Application.ActivityLifecycleCallbacks,
        ComponentCallbacks2,
        Executable {

    /**
     * Must be a TaskDispatcher: the constructor and every notification cast it, so any other
     * TaskHost fails with ClassCastException.
     */
    public final TaskHost dispatcher;
    /**
     * Its ActionTask wraps this tracker as the Executable, so running the task calls run() below.
     */
    public final ScheduledTask backgroundTask;
    public final List<LifecycleListener> observers =
            Collections.synchronizedList(new ArrayList<LifecycleListener>());
    /**
     * Volatile so unsynchronized reads see the latest value; each transition checks it first, so a
     * repeated event sends no second notification.
     */
    public volatile boolean foreground = false;
    /**
     * The tracked activity is held weakly, so the tracker does not keep it from being collected;
     * every stop sets it to null.
     */
    public WeakReference<Activity> lastActivity = null;

    //  track the current activity and use activity lifecycle and app level trimming callbacks
    //  to stay in sync with OS events
    public
    AppStateTracker(final Context context, final TaskHost dispatcher) {
        this.dispatcher = dispatcher;

        // task that reports the move to the background
        backgroundTask = ((TaskDispatcher) dispatcher).createTask(
                TaskPriority.Worker,
                new ActionTask(this));

        // Callbacks are registered only when given the Application; any other Context leaves the
        // tracker with just its initial state.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
            context.registerComponentCallbacks(this);
        }

        // start in the foreground unless the running processes show no foreground process of this app
        try {
            @SuppressWarnings("deprecation")
            final String packageName = context.getPackageName();
            final ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode("acitityv"));
            if (manager != null && packageName != null) {
                final List<ActivityManager.RunningAppProcessInfo> infoList = manager.getRunningAppProcesses();
                if (infoList != null && infoList.size() != 0) {
                    final Iterator<ActivityManager.RunningAppProcessInfo> iterator = infoList.iterator();
                    // A foreground process listing this package, or one with a null package list,
                    // ends the search and foreground is set. Running out of processes returns
                    // early and leaves foreground false. A null manager, an empty list or any
                    // exception also falls through to foreground = true.
                    search:
                    while (true) {
                        if (!iterator.hasNext()) {
                            return;
                        }
                        final ActivityManager.RunningAppProcessInfo info = iterator.next();
                        if (info != null && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            final String[] packages = info.pkgList;
                            if (packages == null) {
                                break;
                            }
                            for (final String foregroundPackage : packages) {
                                if (packageName.equals(foregroundPackage)) {
                                    break search;
                                }
                            }
                        }
                    }
                }
            }
        } catch (final Throwable ignore) {}
        foreground = true;
    }

    //  register foreground/background changes
    @Override // ComponentCallbacks2
    public synchronized
    void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when the app's UI is no longer visible, so the background
        // change is reported now rather than after the stop delay.
        if (foreground && level == TRIM_MEMORY_UI_HIDDEN) {
            backgroundTask.complete();
            if (foreground) {
                foreground = false;

                // copy observers
                final ArrayList<LifecycleListener> observersCopy = AppUtils
                        .copyListSynchronized(observers);

                // notify observers on the worker thread
                if (!observersCopy.isEmpty()) {
                    final Runnable launchTask = new ListenerNotifier(
                            observersCopy,
                            false);
                    ((TaskDispatcher) dispatcher).post(launchTask);
                }
            }
        }
    }

    @Override
    public synchronized
    void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public synchronized
    void onActivityStarted(@NonNull final Activity activity) {
        // Every started activity becomes the tracked one, replacing the previous one, so only its
        // own stop can schedule the background report.
        this.lastActivity = new WeakReference<>(activity);
        backgroundTask.complete();
        // Listeners are told, with true, only when the state changes from background to
        // foreground.
        if (!foreground) {
            foreground = true;

            // copy observers
            final ArrayList<LifecycleListener> observersCopy = AppUtils
                    .copyListSynchronized(observers);

            // notify observers on the worker thread
            if (!observersCopy.isEmpty()) {
                final Runnable launchTask = new ListenerNotifier(
                        observersCopy,
                        true);
                ((TaskDispatcher) dispatcher).post(launchTask);
            }
        }
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public synchronized
    void onActivityResumed(@NonNull final Activity activity) {
        // Resume and pause fill lastActivity only after a stop cleared it; otherwise the activity
        // recorded by onActivityStarted is kept.
        if (lastActivity == null) {
            lastActivity = new WeakReference<>(activity);
        }

        backgroundTask.complete();
        if (!foreground) {
            foreground = true;
            // copy observers
            final ArrayList<LifecycleListener> observersCopy = AppUtils
                    .copyListSynchronized(observers);

            // notify observers on the worker thread
            if (!observersCopy.isEmpty()) {
                final Runnable launchTask = new ListenerNotifier(
                        observersCopy,
                        true);
                ((TaskDispatcher) dispatcher).post(launchTask);
            }
        }
        // notify observers
        final ArrayList<LifecycleListener> observersCopy = AppUtils
                .copyListSynchronized(observers);

        // notify observers on the worker thread
        if (!observersCopy.isEmpty()) {
            // Unlike the visibility notice above, this callback is posted on every resume that has
            // listeners, and it carries the resumed activity.
            Runnable launchTask = new CallbackDispatchRunnable(
                    4,
                    observersCopy,
                    activity);
            ((TaskDispatcher) dispatcher).post(launchTask);
        }
    }

    @Override
    public synchronized
    void onActivityPaused(Activity activity) {
        if (lastActivity == null) {
            this.lastActivity = new WeakReference<>(activity);
        }
    }

    @Override
    public synchronized
    void onActivityStopped(final Activity activity) {
        // Example: activity A starts, so lastActivity is A; when A stops while in the foreground,
        // the report is scheduled 3000 ms later, and the stop of any activity other than the
        // tracked one schedules nothing.
        if (foreground && lastActivity != null) {
            final Activity lastWatchedAcivity = lastActivity.get();
            if (lastWatchedAcivity != null && lastWatchedAcivity.equals(activity)) {
                backgroundTask.complete();
                // give user 3 seconds to get back into app before firing the background event
                backgroundTask.schedule(3000);
            }
        }

        // Cleared on every stop, so a later stop with no start, resume or pause in between
        // schedules nothing.
        this.lastActivity = null;
    }

    @Override
    public synchronized
    void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public synchronized
    void onActivityDestroyed(Activity activity) {}

    @Override
    public synchronized
    void onConfigurationChanged(Configuration newConfig) {}

    @Override
    public synchronized
    void onLowMemory() {}

    //  run by the background task, reports the move to the background
    @Override
    public synchronized
    void run() {
        // When onTrimMemory already reported the move, foreground is false and this delayed run
        // sends nothing more.
        if (foreground) {
            foreground = false;

            // copy observers
            final ArrayList<LifecycleListener> observersCopy = AppUtils
                    .copyListSynchronized(observers);

            // notify observers on the worker thread
            if (!observersCopy.isEmpty()) {
                final Runnable launchTask = new ListenerNotifier(observersCopy, false);
                ((TaskDispatcher) dispatcher).post(launchTask);
            }
        }
    }
}
