package app.dispatch2

import app.dispatch3.FutureHolder
import app.events.ClickTracker
import app.events.ViewScanner
import app.events.ViewTreeUtil
import errorguard.ClassErrorRegistry
import app.callroom.PrivateCallFragment
import app.rootview.RootViewProvider
import app.ui10.DisplayInfo
import app.ui12.ViewAndNetUtil
import app.viewfilter.ViewFilter
import com.netease.nimlib.a.c_2
import com.netease.nimlib.sdk.ai.result.NIMAIModelCallResult
import android.app.Activity
import android.view.View

/**
 * Branches of [DispatchTask.run] moved unchanged here, for kinds nothing in
 * the tree constructs (DispatchTask is built only with kinds 2, 3, 6 and 8): kind 1 cancels an
 * `app.dispatch3.FutureHolder` declared nowhere; kind 7 reads `priceText`/`animationView`, which
 * `callroom.PrivateCallFragment` does not have (the gift-tab list posts its kind 7 to dispatch3's DispatchTask);
 * kind 9 scans views with `app.events.ViewScanner`/`ViewTreeUtil`/`ClickTracker`, `app.rootview.RootViewProvider` and
 * `app.viewfilter.ViewFilter`, all declared nowhere; the last branch calls the IM library's shrunk internal
 * `com.netease.nimlib.a.c_2.h1` (no public API gives it). This file stays out of the build.
 */
internal object DispatchTaskInternals {

    fun run(kind: Int, target: Any) {
        when (kind) {
            1 -> {
                val holder = target as FutureHolder
                // Passing true lets a task that is already running be interrupted.
                holder.future.cancel(true)
            }

            7 -> {
                val callback = target as PrivateCallFragment
                val location = intArrayOf(0, 0)
                callback.priceText!!.getLocationOnScreen(location)
                // A location of (0, 0) is skipped, so visibility changes only once the text has a
                // position.
                if (location[0] > 0 || location[1] > 0) {
                    val displayHeight = DisplayInfo.screenHeight
                    val displayPx = ViewAndNetUtil.dpToPxInt(204)
                    // Example: a 2000 px screen at density 3 gives 2000 - 612 (204 dp) - 800 (y) -
                    // 100 (height) = 488 px. That is more than 345 px (115 dp), so the animation
                    // shows.
                    val topSpace = displayHeight - displayPx - location[1] - callback.priceText!!.measuredHeight
                    val fullShow = topSpace > ViewAndNetUtil.dpToPxInt(115)
                    val animationView = callback.animationView
                    ViewAndNetUtil.setVisibleOrGone(animationView, fullShow)
                }
            }

            9 -> {
                val scanner = target as ViewScanner
                val callerClass = ViewScanner::class.java
                val skipSet = ClassErrorRegistry.classes
                // Once this class is recorded in the registry, later scans are skipped.
                if (skipSet.contains(callerClass)) return

                try {
                    val activityRef = scanner.activityRef
                    val rootView = RootViewProvider.rootViewOf(activityRef.get() as Activity?)
                    val activity = activityRef.get() as Activity?
                    if (rootView != null && activity != null) {
                        val views = ViewTreeUtil.collectViews(rootView) as ArrayList<View>
                        for (v in views) {
                            if (!ViewFilter.shouldSkip(v)) {
                                val text = ViewTreeUtil.textOf(v)
                                // Views with empty text or more than 300 characters get no
                                // listener.
                                if (text.length <= 0 || text.length > 300) continue
                                ClickTracker.ClickTrackerHelper.attachListener(v, rootView, activity.localClassName)
                            }
                        }
                    }
                } catch (e: Exception) {
                } catch (e: Throwable) {
                    // Exception is caught first, so only non-Exception throwables are reported
                    // here.
                    ClassErrorRegistry.report(callerClass, e)
                }
            }

            else -> {
                val result = target as NIMAIModelCallResult
                c_2.h1(result)
            }
        }
    }
}
