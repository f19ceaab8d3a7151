/*
 * Keeps the shared foreground state in ForegroundTracker in step with activity lifecycle events.
 * Each start raises the started-activity count and each stop lowers it. The listeners in
 * ForegroundTracker.listeners are called only when the state flips: on a start while not
 * foreground, and when the count comes back to zero. The created, destroyed, paused, resumed and
 * save-state callbacks do nothing.
 */
package app.dispatch7;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

import app.analytics.Logger;

/**
 * Counts change only while this is registered with the Application as lifecycle callbacks, and all
 * the state it changes lives in ForegroundTracker statics.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Logger logger = RpcLog.logger;
        RpcLog.logDebug(StringDecoder.decode("aclplce_efpyi"), StringDecoder.decode("otdvei ttntr:cSyAai") + activity);
        ForegroundTracker.activityCount++;
        // The flag check keeps a second started activity from notifying again; for example, the
        // count going from 1 to 2 leaves listeners uncalled.
        if (!ForegroundTracker.isForeground && ForegroundTracker.activityCount > 0) {
            ForegroundTracker.isForeground = true;
            for (ForegroundTracker.ForegroundListener onForegroundChanged : (ArrayList<ForegroundTracker.ForegroundListener>) ForegroundTracker.listeners) {
                onForegroundChanged.onForegroundChanged(ForegroundTracker.isForeground);
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Logger logger = RpcLog.logger;
        RpcLog.logDebug(StringDecoder.decode("aclplce_efpyi"), StringDecoder.decode("otdvei ttnpp:cSyAoi") + activity);
        ForegroundTracker.activityCount--;
        // Only an exact zero flips the state back; for example, two started and one stopped leaves
        // the count at 1 and calls no listeners.
        if (ForegroundTracker.activityCount == 0) {
            ForegroundTracker.isForeground = false;
            for (ForegroundTracker.ForegroundListener onForegroundChanged : (ArrayList<ForegroundTracker.ForegroundListener>) ForegroundTracker.listeners) {
                onForegroundChanged.onForegroundChanged(ForegroundTracker.isForeground);
            }
        }
    }
}
