/*
 * Lifecycle hooks that decide readiness from the resumed activities. They start the notification
 * foreground service on pause, and also on resume below API 31. They also flush pending call-state
 * transfers when a non-call activity reports a result.
 */
package app.diagnostics;

import StringDecoder.StringDecoder;

import app.call.ui2.CallActivity;
import app.call.ui2.ChatCallActivity;
import app.call.ui2.VideoChatActivity;
import app.call7.BaseCallActivity;
import app.calltask.CallStateTransferChain;
import app.core4.ActivityTracker;
import app.core4.Logger;
import app.logging.ErrorLogHelper;
import app.model6.LifecycleCallbacks;

import android.app.Activity;
import android.os.Build;

import com.prirerex.lite.vibe.app.DatingApplication;
import com.prirerex.lite.vibe.app.internal.service.NotifyService;

public final class NotifyBootstrap implements LifecycleCallbacks {
    @Override
    public final boolean isReady() {
        ActivityTracker.INSTANCE.getClass();
        int i = ActivityTracker.resumedCount;
        // Ready when more than one activity is resumed, or when exactly one is resumed and it is
        // none of the three call screens. For example, a count of 1 with a call activity gives
        // false, and a count of 0 gives false.
        return i > 1 || (i == 1 && !ActivityTracker.hasActivityOfClass(CallActivity.class) && !ActivityTracker.hasActivityOfClass(ChatCallActivity.class) && !ActivityTracker.hasActivityOfClass(VideoChatActivity.class));
    }

    @Override
    public final void onPause() {
        // Exceptions from starting the service are caught and logged, so they do not propagate out
        // of the pause hook.
        try {
            String tag = NotifyService.TAG;
            DatingApplication datingApplication = DatingApplication.instance;
            if (datingApplication == null) {
                datingApplication = null;
            }
            NotifyService.ForegroundStarter.start(datingApplication.getApplicationContext());
        } catch (Exception e) {
            ErrorLogHelper.logError("svoerr ettrerrcia S", new StringBuilder(), e, Logger.ErrorLogger, StringDecoder.decode("d-pqpa"));
        }
    }

    @Override
    public final void onResume() {
        // On API 31 and above the resume path does not start the service; only the pause path
        // does.
        if (Build.VERSION.SDK_INT >= 31) {
            return;
        }
        String tag = NotifyService.TAG;
        DatingApplication datingApplication = DatingApplication.instance;
        if (datingApplication == null) {
            datingApplication = null;
        }
        NotifyService.ForegroundStarter.start(datingApplication.getApplicationContext());
    }

    @Override
    public final void onActivityResult(Activity activity) {
        // Call activities are excluded, so pending call-state transfers are dispatched only for
        // other screens.
        if (!(activity instanceof BaseCallActivity)) {
            CallStateTransferChain.INSTANCE.getClass();
            CallStateTransferChain.dispatchPending();
        }
    }
}
