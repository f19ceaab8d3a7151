/*
 * Runs one of several deferred UI or scheduling actions, picked by an integer code, against a
 * single target object, so one Runnable type can be posted for many call sites. The constructor
 * stores the target and code. run() casts the target to the type that the matching case expects
 * and performs the action, often returning early when a needed object is absent. A code with no
 * matching case does nothing.
 */
package app.support;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;


import app.analytics3.PaymentLauncher;
import app.chat.input.AudioCallPanel;
import app.core4.ActivityTracker;
import app.core4.AppLog;
import app.core4.UserConfigProvider;
import app.selnorel.VideoUploadPresenter;
import app.live.gift2.RoomEventCallback;
import app.live.gift2.TouchGestureHandler;
import app.live.room5.GameFragment;
import app.core4.Logger;
import app.payment.ui.HalfPaymentActivityCheck;
import app.payment.ui.PaymentDialog;
import app.tasks.JobScheduler;
import StringDecoder.StringDecoder;
import checks.Checks;

import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.PaymentParamModel;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

import java.util.LinkedHashMap;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the case in run(); it must agree with the target's runtime type, or the cast in that
     * case throws ClassCastException.
     */
    public final int taskId;

    /**
     * The object that the chosen case acts on; its expected type depends on taskId.
     */
    public final Object target;

    public TaskRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.taskId) {
            case 2:
                Checks.checkNotNull(target);
                throw null;
            case 3:
                throw null;
            case 6:
                PaymentDialog paymentDialog = (PaymentDialog) target;
                final int i = PaymentDialog.DEFAULT_CODE;
                // When no activity passes the half-payment check, this case ends without launching
                // anything.
                final Activity findActivityMatching = ActivityTracker.findActivityMatching(HalfPaymentActivityCheck.INSTANCE);
                if (findActivityMatching != null) {
                    AppLog.INSTANCE.d(StringDecoder.decode("xhs-log"), StringDecoder.decode("s =conawtihpio  y") + findActivityMatching);
                    PaymentParamModel paymentParamModel = paymentDialog.getPayParam();
                    // The pay parameters are read null-safely each time, so a missing model yields
                    // a null scene and null target uid rather than an exception.
                    EventScene payScene = paymentParamModel == null ? null : paymentParamModel.getPayScene();
                    PaymentParamModel paymentParamModel2 = paymentDialog.getPayParam();
                    String targetUid = paymentParamModel2 == null ? null : paymentParamModel2.getTargetUid();
                    PaymentParamModel paymentParamModel3;
                    // The boolean built from the scene is true unless the scene is MeGems; a null
                    // model gives null, which is not MeGems, so it is also true.
                    PaymentLauncher.launchPayment(findActivityMatching,
                            new PayExtraInfo(false, null, 0, UserConfigProvider.current(),
                            ((paymentParamModel3 = paymentDialog.getPayParam()) == null ? null : paymentParamModel3.getPayScene()) != EventScene.MeGems, false,
                            null, false, true, false, false, null, paymentDialog.trackingParams.value, false, null, null, false, null,
                            257735, null), payScene, targetUid);
                    return;
                }
                return;
            case 7:
                // The dialog is only dismissed if it exists; a null progressDialog makes this a
                // no-op.
                Dialog dialog = ((VideoUploadPresenter) target).progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 9:
                TouchGestureHandler touchGestureHandler = (TouchGestureHandler) target;
                // Listeners get onClose only when exactly one tap was counted and allowDoubleTap
                // is set; with tapCount 2 no callback fires.
                if (touchGestureHandler.tapCount == 1 && touchGestureHandler.allowDoubleTap) {
                    for (RoomEventCallback roomEventCallback : touchGestureHandler.listeners) {
                        roomEventCallback.onClose();
                    }
                }
                // The counter is reset in every case, so the next tap sequence starts from zero.
                touchGestureHandler.tapCount = 0;
                return;
            case 10:
                WebView parWebView = ((GameFragment) target).webView;
                if (parWebView != null) {
                    parWebView.onResume();
                    return;
                }
                return;
            case 11:
                AudioCallPanel audioCallPanel = (AudioCallPanel) target;
                audioCallPanel.hideKeyboard();
                audioCallPanel.hideEmoticonPanel();
                audioCallPanel.reportPanelClosed();
                return;
            case 12:
                JobScheduler jobScheduler = (JobScheduler) target;
                // The lock guards only the started check; the three calls below run after it has
                // been released.
                synchronized (jobScheduler.lock) {
                    if (!jobScheduler.started) {
                        return;
                    }
                }
                // Pending jobs are cancelled first, then the queue is processed, then ready jobs
                // are started.
                jobScheduler.cancelAll();
                jobScheduler.processQueue();
                jobScheduler.startReadyJobs();
                return;
        }
    }
}
