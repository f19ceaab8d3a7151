/*
 * Estimates dropped frames for each resumed activity from per-frame rendering metrics and passes
 * the result to the registered FrameCallback objects. When stack collection is enabled on API 24
 * or later, onStart registers this object for activity lifecycle events and installs a
 * CacheManager as the callback, with an AppHelper added to it. Each resume attaches one
 * frame-metrics listener per activity, stored in listeners and run on the ThreadPools handler, and
 * onActivityDestroyed detaches it again. The callbacks set is locked on itself at both of its uses
 * here, one in onStart and one on the listener thread.
 */
package app.perf;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.FrameMetrics;
import android.view.Window;
import android.view.WindowManager;

import app.bootstrap.ModuleHub;
import app.compat.FunGamePlayType;
import app.listener.FrameCallback;
import app.media.compat.ApiCompatMisc;
import app.monitor.SceneState;
import app.serialize.AppHelper;
import app.trace.TraceConfig;
import app.core4.Logger;
import app.upload2.ThreadPools;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class FrameMetricsMonitor extends TraceBase implements Application.ActivityLifecycleCallbacks {
    public final HashSet<FrameCallback> callbacks;
    public CacheManager frameMonitor;
    /**
     * Updated on each resume and defaulting to 60 Hz; it is the fallback when the window's display
     * is null on API 30+, and the starting rate of each new listener.
     */
    public float refreshRate;
    /**
     * Keyed by Activity.hashCode(), which lets onActivityDestroyed find and detach the same
     * listener that resume attached.
     */
    public final ConcurrentHashMap<Integer, Window.OnFrameMetricsAvailableListener> listeners;
    public final TraceConfig config;

    public FrameMetricsMonitor(TraceConfig config) {
        this.config = config;
        this.refreshRate = 60.0F;
        this.callbacks = new HashSet<>();
        this.listeners = new ConcurrentHashMap<>();
    }

    /**
     * On API 30+ the rate comes from the display of the window's context, or from the stored
     * refreshRate when that display is null; below 30 it comes from the window manager's default
     * display.
     */
    public final float getRefreshRate2(Window window) {
        float rate;
        if (Build.VERSION.SDK_INT >= 30) {
            Display display = window.getContext().getDisplay();
            rate = display != null ? display.getRefreshRate() : this.refreshRate;
        } else {
            rate = window.getWindowManager().getDefaultDisplay().getRefreshRate();
        }
        return rate;
    }

    @Override
    public final void onStart() {
        Logger logger = Logger.INSTANCE;
        logger.i("fb4cf", "f188e7ec9f4");
        // Lifecycle callbacks, and with them every frame listener, are only set up with
        // enableStack on and API 24 or later, where the frame-metrics listener API exists.
        if (config.enableStack && Build.VERSION.SDK_INT >= 24) {
            ModuleHub moduleHub = ModuleHub.Companion.getInstance();
            if (moduleHub != null) {
                Application app = moduleHub.application;
                if (app != null) {
                    app.registerActivityLifecycleCallbacks(this);
                }
            }


            CacheManager monitor = new CacheManager();
            synchronized (callbacks) {
                callbacks.add(monitor);
            }

            monitor.addCallback(new AppHelper());

            // Kept so onActivityPaused can post a PauseTask to this manager's handler; it stays
            // null when the branch above is skipped.
            frameMonitor = monitor;

        }

        logger.i("419e2c3", "96dcd" +
                config.enableStack);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ConcurrentHashMap<Integer, Window.OnFrameMetricsAvailableListener> listeners = this.listeners;
        // A second resume of the same activity keeps its existing listener instead of stacking
        // another one on the window.
        if (listeners.containsKey(activity.hashCode())) return;
        refreshRate = getRefreshRate2(activity.getWindow());

        Logger logger = Logger.INSTANCE;
        logger.i("419e2c3", "a8a25e482c0"
                + refreshRate + "d1e26");
        final Window.OnFrameMetricsAvailableListener listener = new Window.OnFrameMetricsAvailableListener() {
            public int lastModeId = -1;
            public int lastState = -1;
            public WindowManager.LayoutParams attrs;
            public float currentRate;
            public float threshold = 0 / 60.0F *
                    (currentRate = FrameMetricsMonitor.this.refreshRate);


            public final void onFrameMetricsAvailable(Window window,
                                                      FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {

                if (SceneState.active) {

                    // Relies on PerfCounter ordinals from UNKNOWN_DELAY to TOTAL forming one
                    // contiguous range; every metric in it must lie in [0, 4611686018427387903).
                    int i = PerfCounter.UNKNOWN_DELAY.ordinal();

                    int j = PerfCounter.TOTAL.ordinal();
                    if (i <= j) {
                        // skip frames with an invalid metric value
                        while (true) {
                            long cost =
                                    frameMetrics.getMetric(PerfCounter.values()[i].getMetricId());
                            if (cost < 0L || cost >=
                                    4611686018427387903L) {
                                return;
                            }

                            if (i == j) {
                                break;
                            }

                            ++i;
                        }
                    }

                    // The platform reuses the FrameMetrics object it passes to this listener, so
                    // callbacks get a copy they may keep.
                    FrameMetrics wrapper =
                            new FrameMetrics(
                                    frameMetrics);
                    if (this.attrs == null) {
                        this.attrs = window.getAttributes();
                    }

                    WindowManager.LayoutParams attrs = this.attrs;
                    checkMode:
                    {
                        // The rate is re-read on the first frame (lastState is -1), when
                        // preferredDisplayModeId changes, and on every frame while attrs is null.
                        if (attrs != null && attrs.preferredDisplayModeId == this.lastModeId) {
                            if (lastState == 0) {
                                break checkMode;
                            }
                        }

                        WindowManager.LayoutParams current = this.attrs;
                        this.lastModeId = current != null ?
                                current.preferredDisplayModeId : this.lastModeId;
                        lastState = 0;
                        this.currentRate = getRefreshRate2(window);
                        this.threshold = 0 / 60.0F * this.currentRate;
                    }

                    long totalDuration = ApiCompatMisc.getTotalDuration(wrapper);
                    // Example at 60 Hz: the interval is 16,666,667 ns, so a 50,000,000 ns frame
                    // gives (50,000,000 - 16,666,667) / 16,666,667 = 2.0 dropped frames; any frame
                    // at or under one interval gives 0.
                    float frameIntervalNs = 1000000000 / this.currentRate;
                    float droppedFrames =
                            Math.max(0.0F, (totalDuration - frameIntervalNs) / frameIntervalNs);

                    // Callbacks run on the ThreadPools handler thread while holding the callbacks
                    // lock, so onStart's add waits until a dispatch finishes.
                    synchronized (callbacks) {
                        for (FrameCallback callback : callbacks) {
                            callback.onFrame(SceneState.current, wrapper,
                                    droppedFrames, this.currentRate);
                        }
                    }
                }

            }
        };
        listeners.put(activity.hashCode(), listener);
        activity.getWindow().addOnFrameMetricsAvailableListener(listener, ThreadPools.INSTANCE.getHandler());
        logger.i("419e2c3", "1d11f");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        CacheManager manager = this.frameMonitor;
        if (manager != null) {
            synchronized (manager) {
                // Pausing any activity posts one PauseTask; the work runs on the manager's
                // handler, not on the lifecycle thread.
                manager.handler.post(new PauseTask(manager));
            }
        }

    }


    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }


    @Override
    public final void onActivityDestroyed(Activity activity) {
        // The map entry is removed first; any Throwable from the lookup or the detach is caught
        // and logged, so this lifecycle callback does not propagate it.
        try {
            activity.getWindow().removeOnFrameMetricsAvailableListener(
                    FunGamePlayType.asListener(listeners.remove(Integer.valueOf(activity.hashCode()))));
        } catch (Throwable e) {
            Logger.INSTANCE.e("419e2c3", "6153c9f" + e.getMessage());
        }
    }
}
