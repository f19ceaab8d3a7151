/*
 * Runs one deferred action picked by kind and casts target to the type that kind expects, so the
 * constructor's target and kind must match or run throws ClassCastException. The actions are a
 * guarded back press, one countdown tick, stopping a video compressor, rebuilding the home tabs, a
 * relayout, opening payment and starting a preview on the RTC engine. A kind with no branch does
 * nothing, since the when has no else.
 */
package app.dispatch2

import app.chat.list.HomeTabsFragment
import app.core4.Logger as LogModule
import app.dispatch3.CameraErrorLogger
import app.selnorel.VideoUploadPresenter
import app.live.room3.LocalPreviewPresenter
import app.live.rtc.RtcManager
import app.login2.TimerState
import app.util7.NetworkChecker
import StringDecoder.StringDecoder
import app.ui12.ActivityHelper
import app.viewmodel2.JsBridgeHandler
import live.audit.LiveRoomActions
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.widget.autowrap.AutoWrapTabView
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene

/**
 * Runs one of several deferred actions on [target], chosen by [kind].
 */
class DispatchTask(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as ActivityHost
                // Only these two exception types with these exact messages are swallowed; any
                // other exception, or the same type with another message, is rethrown.
                try {
                    activity.onBackPressed()
                } catch (e: IllegalStateException) {
                    // This message comes from the fragment manager once state is saved, so a late
                    // back press is dropped instead of crashing.
                    if (e.message != "Can not perform this action after onSaveInstanceState") {
                        throw e
                    }
                } catch (e: NullPointerException) {
                    if (e.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") {
                        throw e
                    }
                }
            }

            2 -> {
                val holder = target as TimerState
                // Each tick lowers duration by one and reports it; from duration 2 the listener
                // gets 1, then 0, then 0 again on the tick that cancels and resets.
                val newDuration = holder.duration
                // A non-positive duration ends the countdown: the listener hears the value before
                // the timer is cancelled and the state reset.
                if (newDuration <= 0) {
                    holder.listener?.invoke(newDuration)
                    holder.timer?.cancel()
                    holder.reset()
                } else {
                    val next = newDuration - 1
                    holder.duration = next
                    holder.listener?.invoke(next)
                }
            }

            3 -> {
                val handler = target as VideoUploadPresenter
                try {
                    // If uploader or compressor is null the ?. chain skips stop(), and the log
                    // line still runs.
                    handler.uploader?.compressor?.stop()
                    LogModule.Logger.ErrorLogger.log(
                        StringDecoder.decode("dUnqlodoVCirprldateoelo-"),
                        StringDecoder.decode("ootsscpEan doredTnn")
                    )
                } catch (e: Exception) {
                    // Any exception from stopping or logging goes to CameraErrorLogger instead of
                    // propagating out of run.
                    CameraErrorLogger.logError(
                        "ootrconErs nee=snard ordTp",
                        StringBuilder(),
                        e,
                        LogModule.Logger.ErrorLogger,
                        StringDecoder.decode("dUnqlodoVCirprldateoelo-")
                    )
                }
                // Set after the try, so active becomes true whether stopping succeeded or failed.
                handler.active = true
            }

            4 -> {
                val presenter = target as HomeTabsFragment
                // Returns with no change when offline or when the fragment is not attached.
                if (!NetworkChecker.isConnected() || !presenter.isAdded) return
                if (!ActivityHelper.isActivityInvalid(presenter.activity)) {
                    // The title list lives on the companion and is shared by all instances;
                    // clearing first leaves exactly two titles after repeated runs.
                    HomeTabsFragment.tabTitleResIds.clear()
                    HomeTabsFragment.tabTitleResIds.add(R.string.j9y)
                    HomeTabsFragment.tabTitleResIds.add(R.string.jl_)
                    // Tabs are rebuilt from the refilled titles, then the adapter refreshes its
                    // pages, which is skipped if viewPager or adapter is null.
                    presenter.setupTabs()
                    presenter.viewPager?.adapter?.notifyDataSetChanged()
                }
            }

            5 -> {
                val view = target as AutoWrapTabView
                // Schedules a new layout pass for the view.
                view.requestLayout()
            }

            6 -> {
                val delegate = target as JsBridgeHandler
                JsBridgeHandler.requestCounter
                // Opens payment with the handler's app joint and activity, tagged with the Web
                // scene.
                LiveRoomActions.LiveRoomActionDefaults.startPay(delegate.appJoint, delegate.activity, EventScene.Web, null)
            }

            8 -> {
                val presenter = target as LocalPreviewPresenter
                // A preview starts only when the presenter is not resumed and an RTC engine
                // exists.
                if (!presenter.isResumed) {
                    RtcManager.engine?.let { engine -> presenter.startPreview(engine) }
                }
            }

        }
    }
}
