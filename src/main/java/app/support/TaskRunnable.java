package app.support;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics3.PaymentLauncher;
import app.chat.input.AudioCallPanel;
import app.core4.ActivityTracker;
import app.core4.AppLog;
import app.core4.UserConfigProvider;
import app.dispatch4.DeviceController;
import app.selnorel.VideoUploadPresenter;
import app.live.gift2.RoomEventCallback;
import app.live.gift2.TouchGestureHandler;
import app.live.room5.GameFragment;
import app.core4.Logger;
import app.me.FollowListFragment;
import app.work.Tags;
import app.payment.ui.HalfPaymentActivityCheck;
import app.payment.ui.PaymentDialog;
import app.report.BatchReporter;
import app.svga.SvgaDrawable;
import app.tasks.JobScheduler;
import StringDecoder.StringDecoder;
import app.upload4.FollowListViewModel;
import app.util.Checks;

import com.prirerex.lib.goldeneye.largeimagemonitor.ImageCheckTask;
import com.prirerex.lib.goldeneye.largeimagemonitor.MonitorImageView;
import com.prirerex.lib.goldeneye.largeimagemonitor.SvgaDrawableRegistry;
import com.prirerex.lib.goldeneye.largeimagemonitor.WeakViewMonitor;
import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.PaymentParamModel;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.netease.nimlib.push.net.a_2;

import java.util.LinkedHashMap;

/**
 * Runs one of several fixed actions chosen by taskId against target. Each case casts target to its
 * own type, so a mismatched target throws ClassCastException.
 */
public final class TaskRunnable implements Runnable {

    public final int taskId;

    public final Object target;

    /**
     * Ids 0 to 12 select a case in run. Any other value, including negatives, falls to the default
     * branch.
     */
    public TaskRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.taskId) {
            case 0:
                DeviceController.RetryCallback callback = (DeviceController.RetryCallback) target;
                // Reopening happens only while the controller is still waiting to open. In any
                // other state a late retry does nothing.
                if (callback.controller.state == DeviceController.State.PENDING_OPEN) {
                    callback.controller.tryOpen();
                    return;
                }
                return;
            case 1:
                androidx.fragment.app.e2.lO effect = (androidx.fragment.app.e2.lO) target;
                // Level 2 is Log.VERBOSE, so this line is written only when verbose logging is
                // enabled for the tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed");
                }
                for (androidx.fragment.app.e2.p1_2 info : effect.fE) {
                    info.h1.fE(effect);
                }
                return;
            case 2:
                Checks.checkNotNull(target);
                throw null;
            case 3:
                throw null;
            case 4:
                ImageCheckTask task = (ImageCheckTask) target;
                // The view is held weakly. If it has already been collected, nothing is checked.
                ImageView parView = task.viewRef.get();
                if (parView != null) {
                    try {
                        Drawable drawable = task.drawable;
                        Drawable drawable2 = task.background;
                        // SVGA drawables are only reported when the registry knows them
                        svgaCheck: {
                            try {
                                // A drawable that is not SVGA skips this block and goes on to the
                                // drawable and background checks below.
                                if (!(drawable instanceof SvgaDrawable)) {
                                    break svgaCheck;
                                }
                            } catch (Exception e) {
                                break svgaCheck;
                            }
                            if (SvgaDrawableRegistry.factory.getInstance().find((SvgaDrawable) drawable) != null) {
                                MonitorImageView.Companion.getChecker().checkLegal(parView, null, drawable, StringDecoder.decode("drwlbaea"), 0, 15);
                            }
                            // An SVGA drawable ends the task here, so its background is never
                            // checked, whether or not the registry matched.
                            return;
                        }
                        WeakViewMonitor.factory.getInstance().findByView(parView);
                        if (drawable != null) {
                            String parentId;
                            try {
                                parentId = task.drawableResId <= 0 ? StringDecoder.decode("")
                                        : "res://" + parView.getResources().getResourceName(task.drawableResId);
                            } catch (Resources.NotFoundException e) {
                                parentId = StringDecoder.decode("");
                            }
                            MonitorImageView.Companion.getChecker().checkLegal(parView, parentId, drawable, StringDecoder.decode("drwlbaea"), task.drawableResId, 15);
                            // Clearing the id stops a later run from reporting this resource name
                            // for a drawable set without one.
                            task.drawableResId = 0;
                        }
                        if (drawable2 != null) {
                            String parentId2;
                            try {
                                parentId2 = task.backgroundResId <= 0 ? StringDecoder.decode("")
                                        : "res://" + parView.getResources().getResourceName(task.backgroundResId);
                            } catch (Resources.NotFoundException e) {
                                parentId2 = StringDecoder.decode("");
                            }
                            MonitorImageView.Companion.getChecker().checkLegal(parView, parentId2, drawable2, StringDecoder.decode("bnudcrgaok"), task.backgroundResId, 15);
                            task.backgroundResId = 0;
                        }
                    } catch (Exception e2) {
                        Logger.INSTANCE.e(Tags.TAG, e2.toString());
                    }
                }
                return;
            case 5:
                BatchReporter batchReporter = (BatchReporter) target;
                LinkedHashMap linkedHashMap = batchReporter.pending;
                // The same map instance is reported and then cleared, so the reporter must not
                // rely on its contents after report returns.
                batchReporter.reporter.report(linkedHashMap);
                linkedHashMap.clear();
                return;
            case 6:
                PaymentDialog paymentDialog = (PaymentDialog) target;
                final int i = PaymentDialog.DEFAULT_CODE;
                // Payment launches only while a matching activity is still tracked. Otherwise the
                // task does nothing.
                final Activity findActivityMatching = ActivityTracker.findActivityMatching(HalfPaymentActivityCheck.INSTANCE);
                if (findActivityMatching != null) {
                    AppLog.INSTANCE.d(StringDecoder.decode("xhs-log"), StringDecoder.decode("s =conawtihpio  y") + findActivityMatching);
                    PaymentParamModel paymentParamModel = paymentDialog.getPayParam();
                    EventScene payScene = (paymentParamModel == null ? null : paymentParamModel).getPayScene();
                    PaymentParamModel paymentParamModel2 = paymentDialog.getPayParam();
                    String targetUid = (paymentParamModel2 == null ? null : paymentParamModel2).getTargetUid();
                    PaymentParamModel paymentParamModel3;
                    // The boolean built from the scene is true for every scene except
                    // EventScene.MeGems.
                    PaymentLauncher.launch(findActivityMatching,
                            new PayExtraInfo(false, null, 0, UserConfigProvider.current(),
                            ((paymentParamModel3 = paymentDialog.getPayParam()) == null ? null : paymentParamModel3).getPayScene() != EventScene.MeGems, false,
                            null, false, true, false, false, null, paymentDialog.trackingParams.value, false, null, null, false, null,
                            257735, null), payScene, targetUid);
                    return;
                }
                return;
            case 7:
                Dialog dialog = ((VideoUploadPresenter) target).progressDialog;
                // The progress dialog may never have been created. Null means there is nothing to
                // dismiss.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 8:
                FollowListFragment followListFragment = (FollowListFragment) target;
                SwipeRefreshLayout swipeRefreshLayout = followListFragment.swipeRefresh;
                if (swipeRefreshLayout != null) {
                    // The spinner is shown first, then load(true, true) starts the fetch.
                    swipeRefreshLayout.setRefreshing(true);
                }
                FollowListViewModel viewModel = followListFragment.viewModel;
                if (viewModel == null) {
                    viewModel = null;
                }
                viewModel.load(true, true);
                return;
            case 9:
                TouchGestureHandler touchGestureHandler = (TouchGestureHandler) target;
                // One counted tap with double tap allowed closes every listener. The count always
                // resets to 0 so the next gesture starts fresh.
                if (touchGestureHandler.tapCount == 1 && touchGestureHandler.allowDoubleTap) {
                    for (RoomEventCallback roomEventCallback : touchGestureHandler.listeners) {
                        roomEventCallback.onClose();
                    }
                }
                touchGestureHandler.tapCount = 0;
                return;
            case 10:
                WebView parWebView = ((GameFragment) target).webView;
                if (parWebView != null) {
                    // The game's WebView is resumed only once it exists.
                    parWebView.onResume();
                    return;
                }
                return;
            case 11:
                AudioCallPanel audioCallPanel = (AudioCallPanel) target;
                // Release comes before the state reset, and the close is reported last.
                audioCallPanel.release();
                audioCallPanel.resetState();
                audioCallPanel.reportPanelClosed();
                return;
            case 12:
                JobScheduler jobScheduler = (JobScheduler) target;
                // Only the started check is held under the lock. An unstarted scheduler returns
                // untouched, and the cancel, queue and start calls below run outside the lock.
                synchronized (jobScheduler.lock) {
                    if (!jobScheduler.started) {
                        return;
                    }
                }
                jobScheduler.cancelAll();
                jobScheduler.processQueue();
                jobScheduler.startReadyJobs();
                return;
            default:
                a_2.h1((a_2) target);
                return;
        }
    }
}
