package app.dispatch3;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper;
import com.netease.nimlib.apm.d;
import app.cache2.DiskCache;
import app.compat.ActivityRecreateHelper;
import app.compat.TokenAssignTask;
import app.compat.UnregisterCallbacksTask;
import app.lifecycle7.UnitInstance;
import app.monitor.ActivityHookRegistry;
import java.io.File;

/**
 * Cases of [DispatchTask#run] moved unchanged here, for values of what that
 * nothing in the tree constructs (DispatchTask is built only with 2, 4, 6 and 7): 0 calls VideoRecorder.handlePostedTask
 * (app.camera.VideoRecorder has no such method); 1 recreates an activity through app.compat.ActivityRecreateHelper/TokenAssignTask/UnregisterCallbacksTask,
 * declared nowhere; 3 posts a hook of app.monitor.ActivityHookRegistry (no Hook type there) through
 * app.lifecycle7.UnitInstance (declared nowhere); 8 calls ExoPlayer's package-private HlsSampleStreamWrapper.Callback;
 * 9 the IM SDK's shrunk nimlib.apm.d.h1; the default case scans an app.cache2.DiskCache.Store the cache does not
 * have. This file stays out of the build.
 */
final class DispatchTaskInternals {

    static void run(Object target, int what) {
        switch (what) {
            case 0: ((VideoRecorder) target).handlePostedTask(); break;
            case 1: {
                Activity activity = (Activity) target;
                int sdkVersion;
                boolean shouldThemeAutoFix = false;
                // A finishing activity is left alone.
                if (!activity.isFinishing()) {
                    if (Build.VERSION.SDK_INT >= 28) {
                        activity.recreate();
                    } else {
                        // Before API 28 relaunch through ActivityThread via reflection; any failure falls back to recreate().
                        try {
                            sdkVersion = Build.VERSION.SDK_INT;
                            if (sdkVersion == 26 || sdkVersion == 27) {
                                shouldThemeAutoFix = true;
                            }
                            // On API 26 and 27 the reflective path needs requestRelaunchMethod.
                            // Below 26 it still registers the watcher but ends in recreate().
                            if (!shouldThemeAutoFix || ActivityRecreateHelper.requestRelaunchMethod != null) {
                                if (ActivityRecreateHelper.performStop3Method != null || ActivityRecreateHelper.performStop2Method != null) {
                                    // A null token or thread falls back to a plain recreate().
                                    Object mainThreadTokenObject = ActivityRecreateHelper.tokenField.get(activity);
                                    if (mainThreadTokenObject != null) {
                                        Object activityThreadObject = ActivityRecreateHelper.mainThreadField.get(activity);
                                        if (activityThreadObject != null) {
                                            Application application = activity.getApplication();
                                            ActivityRecreateHelper.LifecycleWatcher ActivityLifecycleCallbacksAddHook = new ActivityRecreateHelper.LifecycleWatcher(activity);
                                            // The watcher is registered before the relaunch. The
                                            // posted TokenAssignTask hands it the token on the
                                            // main handler.
                                            application.registerActivityLifecycleCallbacks(ActivityLifecycleCallbacksAddHook);
                                            Handler activityThreadHandler = ActivityRecreateHelper.mainHandler;
                                            activityThreadHandler.post(new TokenAssignTask(ActivityLifecycleCallbacksAddHook, mainThreadTokenObject));
                                            try {
                                                sdkVersion = Build.VERSION.SDK_INT;
                                                if (sdkVersion == 26 || sdkVersion == 27) {
                                                    // These arguments must match the reflected method's
                                                    // parameters exactly. A mismatch throws, the finally
                                                    // block still runs, and the outer catch calls
                                                    // recreate().
                                                    ActivityRecreateHelper.requestRelaunchMethod.invoke(activityThreadObject,
                                                            mainThreadTokenObject,
                                                            null,
                                                            null,
                                                            0,
                                                            Boolean.FALSE,
                                                            null,
                                                            null,
                                                            Boolean.FALSE,
                                                            Boolean.FALSE);
                                                } else {
                                                    activity.recreate();
                                                }
                                            } finally {
                                                // Removal is posted in finally, so the watcher is
                                                // removed even if invoke throws. It goes to the same
                                                // handler, so it runs after the earlier
                                                // TokenAssignTask.
                                                ActivityRecreateHelper.mainHandler.post(new UnregisterCallbacksTask(application, ActivityLifecycleCallbacksAddHook));
                                            }
                                        } else {
                                            activity.recreate();
                                        }
                                    } else {
                                        activity.recreate();
                                    }
                                } else {
                                    activity.recreate();
                                }
                            } else {
                                activity.recreate();
                            }
                        } catch (Throwable th) {
                            activity.recreate();
                        }
                    }
                }
                break;
            }
            case 3:
                ActivityHookRegistry.Hook hook = (ActivityHookRegistry.Hook) target;
                // The hook itself is handled later on the handler, as SectionComposables kind 3.
                UnitInstance.handler().post(new SectionComposables(hook, 3));
                break;
            case 8:
                ((HlsSampleStreamWrapper.Callback) target).onPrepared();
                break;
            case 9:
                d.h1((d) target);
                break;
            default:
                // Every what above 9 lands here.
                DiskCache.Store store = (DiskCache.Store) target;
                File[] listFiles = store.directory.listFiles();
                // listFiles returns null for a missing or unreadable directory. The counters are
                // then left unchanged.
                if (listFiles != null) {
                    int fileCount = 0;
                    int length = listFiles.length;
                    int totalSize = 0;
                    for (int index = 0; index < length; index++) {
                        File file = listFiles[index];
                        totalSize = (int) (((long) totalSize) + file.length());
                        fileCount++;
                        Long valueOf = Long.valueOf(file.lastModified());
                        store.lastModified.put(file, valueOf);
                    }
                    // Totals are published once, after the scan, not per file. lastModified only
                    // gains or overwrites entries here.
                    store.totalSize.set(totalSize);
                    store.fileCount.set(fileCount);
                }
                break;
        }
    }
}
