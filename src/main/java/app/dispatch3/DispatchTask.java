package app.dispatch3;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import com.prirerex.lite.vibe.app.internal.widget.customlayout.FloatVideoView;
import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper;
import com.netease.nimlib.apm.d;

import app.chat.GiftPanelFragment;
import app.cache2.DiskCache;
import app.compat.ActivityRecreateHelper;
import app.compat.TokenAssignTask;
import app.compat.UnregisterCallbacksTask;
import app.config5.AppDataCache;
import app.core.AppUtils;
import app.coroutine.tasks.PriorityTaskRunner;
import app.coroutine.tasks.RequestKey;
import app.coroutine.tasks.RunLoopBlock;
import app.dialog.internal.ViewUtils;
import app.dispatch7.RpcLog;
import kotlin.jvm.functions.Function0;
import app.lifecycle7.UnitInstance;
import app.monitor.ActivityHookRegistry;
import app.core4.Logger;
import kotlin.Unit;
import app.core.CoroutineLauncher;
import StringDecoder.StringDecoder;

import java.io.File;

/**
 * Runs one of several actions chosen by what. The target must have the type that case casts to, or
 * a ClassCastException is thrown.
 */
public final class DispatchTask implements Runnable {

    public final int what;
    public final Object target;

    public DispatchTask(Object target, int what) {
        this.what = what;
        this.target = target;
    }

    @Override
    public void run() {
        // Any Throwable is rethrown as-is rather than wrapped.
        try {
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
            case 2: {
                String info = (String) target;
                // The write is exclusive only against other writers that lock the same object.
                synchronized (StringDecoder.decode("perao_ehan")) {
                    String path = AppDataCache.getInfoPath() + StringDecoder.decode("perao_ehan");
                    AppUtils.writeFile(info, path);
                    Unit unit = Unit.INSTANCE;
                }
                break;
            }
            case 3:
                ActivityHookRegistry.Hook hook = (ActivityHookRegistry.Hook) target;
                // The hook itself is handled later on the handler, as SectionComposables kind 3.
                UnitInstance.handler().post(new SectionComposables(hook, 3));
                break;
            case 4:
                PriorityTaskRunner runner = (PriorityTaskRunner) target;
                // This case never breaks. It ends by return on interrupt or by the exception
                // take() throws when interrupted while waiting.
                while (true) {
                    if (Thread.interrupted()) {
                        RpcLog.logInfo(StringDecoder.decode("TuoksCsrenam"), StringDecoder.decode("TueonC s! mksnrdneai"));
                        return;
                    } else {
                        // take() blocks until a request is queued, and each request is launched
                        // separately.
                        RequestKey request = runner.queue.take();
                        CoroutineLauncher.launch(runner, null, null, new RunLoopBlock(runner, request, null), 3);
                        Logger logger = RpcLog.logger;
                        RpcLog.logDebug(StringDecoder.decode("TuoksCsrenam"), StringDecoder.decode("han( d:daekslit") + request.timestamp + StringDecoder.decode(")onnuocrii t e"));
                    }
                }
            case 5:
                ((Function0) target).invoke();
                break;
            case 6:
                FloatVideoView floatVideoView = (FloatVideoView) target;
                if (floatVideoView.loadingStub != null) {
                    ViewUtils.makeInvisible(floatVideoView.loadingStub);
                }

                if (floatVideoView.loadingAnimator != null) {
                    // The play position is saved before cancel so the animation can resume from
                    // it.
                    floatVideoView.pausedPlayTime = floatVideoView.loadingAnimator.getCurrentPlayTime();
                    floatVideoView.loadingAnimator.cancel();
                }
                // Visibility 0 is View.VISIBLE. clearState is skipped when each of the two views
                // is either absent or visible.
                if ((floatVideoView.svgaView == null || floatVideoView.svgaView.getVisibility() == 0)
                        && (floatVideoView.tipText == null || floatVideoView.tipText.getVisibility() == 0)) {
                    break;
                }
                floatVideoView.clearState();
                break;
            case 7:
                ((GiftPanelFragment) target).restoreSelectedGift();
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
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The return type
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
