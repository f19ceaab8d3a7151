package app.support;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core4.Logger;
import app.dispatch4.DeviceController;
import app.me.FollowListFragment;
import app.report.BatchReporter;
import app.svga.SvgaDrawable;
import app.upload4.FollowListViewModel;
import app.work.Tags;
import StringDecoder.StringDecoder;

import com.prirerex.lib.goldeneye.largeimagemonitor.ImageCheckTask;
import com.prirerex.lib.goldeneye.largeimagemonitor.MonitorImageView;
import com.prirerex.lib.goldeneye.largeimagemonitor.SvgaDrawableRegistry;
import com.prirerex.lib.goldeneye.largeimagemonitor.WeakViewMonitor;
import com.netease.nimlib.push.net.a_2;

import java.util.LinkedHashMap;

/**
 * Branches of {@link TaskRunnable#run()} moved here unchanged:
 * the tree constructs TaskRunnable only as ids 4 (ImageCheckTask, which nothing constructs), 6, 7, 9 and 10.
 * Ids 0, 1, 5, 8 and the default are built nowhere, and id 4 only by unconstructed code; they need classes
 * declared nowhere (app.dispatch4.DeviceController, app.report.BatchReporter, app.me.FollowListFragment,
 * goldeneye's SvgaDrawableRegistry) or library internals no public API offers (the fragment library's shrunk
 * e2.lO / p1_2, the IM SDK's a_2.h1, goldeneye's checker/factory members). This file stays out of the build.
 */
final class TaskRunnableInternals {

    static void run(Object target, int taskId) {
        switch (taskId) {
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
            default:
                a_2.h1((a_2) target);
                return;
        }
    }
}
