package app.dispatch3

import android.content.Context
import android.util.Log
import android.util.LongSparseArray
import android.view.Surface
import android.widget.FrameLayout

import appevents.AppEventsStore
import appevents.DeviceIds
import attribution.AttributionIds
import bridge.BridgeHost
import com.prirerex.lib.game.engine.Cocos2dxGLSurfaceView
import com.prirerex.lib.game.engine.Cocos2dxGLSurfaceView.ResetEngineCoroutine
import com.prirerex.lib.goldeneye.lifecycle.supervisor.ProcessSupervisor
import com.prirerex.lib.goldeneye.lifecycle.supervisor.ProcessToken
import app.supervisor.SupervisorConfig
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.NimChatUserInfo
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.FacebookSdk
import display.DisplayInfo as ScreenMetrics
import events.EventPayloads
import app.safety.CrashShield as CrashGuard
import app.data.PayNotifier.PayResult.PendingResult
import app.core4.Logger as Logging
import app.core4.ErrorLogger
import panel.PanelFragment
import result.ResultConsumer
import app.liveroom.RoomViewModel
import app.live.room5.RoomFragment
import runtime.CoroutineLauncher
import runtime.DispatcherHolder
import app.di.scope.ScopeHolder
import StringDecoder.StringDecoder as TextCodec
import store.SparseStore
import text.TextJoiner
import app.display.DisplayUtils as UiUnits
import app.dispatch2.AppUtils

import java.lang.ref.Reference
import java.util.concurrent.ConcurrentLinkedQueue

import org.cocos2dx.lib.CanvasRenderingContext2DImpl
import org.cocos2dx.lib.Cocos2dxHelper
import org.cocos2dx.lib.Cocos2dxLib
import org.json.JSONException

/**
 * The opcode picks the branch, and each branch casts first and second to the types it needs, so a
 * mismatched pair throws ClassCastException when run. Opcode 2 has no case of its own and falls
 * into the else branch with any other unlisted value.
 */
class TaskRunnable(val opcode: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (opcode) {
            0 -> (first as ResultConsumer<CacheManager>).accept(CacheManager(3, second as Surface))
            1 -> SparseStore.update(first as SparseStore, second as LongSparseArray<*>)
            3 -> {
                val activity = first as Cocos2dxGLSurfaceView
                val vi = second as Cocos2dxGLSurfaceView
                // This one native result decides both the cleanup below and the flag handed to
                // ResetEngineCoroutine.
                val success: Boolean = Cocos2dxLib.nativeReleaseSyncGLThread()
                // Cleanup runs only when the release succeeded and first is still the held
                // instance; otherwise only a warning is logged.
                if (success && activity == Cocos2dxGLSurfaceView.InstanceHolder.instance) {
                    Cocos2dxHelper.release()
                    CanvasRenderingContext2DImpl.destroy()
                    // Clearing drops the referent while leaving the reference object in place.
                    val local: Reference<*>? = Cocos2dxGLSurfaceView.instance
                    if (local != null) {
                        local.clear()
                    }
                } else {
                    Log.w("Cocos2dxGLSurfaceView", TextCodec.decode("oenns do gaitih oedcthnooFcrewDn's nWmeac") + vi)
                }
                // The reset coroutine is launched in both outcomes, carrying the release result.
                val block = ResetEngineCoroutine(vi, success, null)
                // Mask 2 leaves the start mode at its default.
                CoroutineLauncher.launch(ScopeHolder.scope, DispatcherHolder.dispatcher, null, block, 2)
            }
            4 -> {
                val token = first as ProcessToken
                val logCallback = second as ProcessSupervisor.StateListener
                val tag = ProcessSupervisor.TAG
                Logging.i(tag, "onStateChanged: " + token.type() + " " + token.isBackground() + " " + token.pid())
                // Tracker state is updated for every token before the settings check, so it stays
                // current even when the feature is off.
                val state = ProcessSupervisor.StateTrackers.forToken(token)
                if (token.isBackground()) {
                    state.markBackground()
                } else {
                    state.markForeground()
                }
                val settings = SupervisorConfig.settings
                if (settings != null && settings.enabled) {
                    // Only tokens of one type move through the background queue; the rest stop
                    // after the tracker update.
                    if (TextCodec.decode("EBnpkntOiwcxugciaorerld") == token.type()) {
                        val background = token.isBackground()
                        val supervisor = logCallback.supervisor
                        if (background) {
                            val queue = ProcessSupervisor.backgroundQueue(supervisor)
                            // Removing before adding moves an already queued token to the tail
                            // instead of queueing it twice, so the queue stays ordered by the
                            // latest move to background.
                            queue.remove(token)
                            queue.add(token)
                            val msg = "BACKGROUND: [" + token.name() + "-" + token.pid() + "] -> [" +
                                    (supervisor.lazyQueue.value as ConcurrentLinkedQueue<*>).size + "]" +
                                    ProcessSupervisor.describe(supervisor, supervisor.lazyQueue.value as ConcurrentLinkedQueue<*>)
                            Logging.i(tag, msg)
                        } else {
                            // Returning to the foreground only drops the token; removing a token
                            // that is not queued changes nothing.
                            ProcessSupervisor.backgroundQueue(supervisor).remove(token)
                            val msg = "FOREGROUND: [" + token.name() + "-" + token.pid() + "] <- [" +
                                    (supervisor.lazyQueue.value as ConcurrentLinkedQueue<*>).size + "]" +
                                    ProcessSupervisor.describe(supervisor, supervisor.lazyQueue.value as ConcurrentLinkedQueue<*>)
                            Logging.i(tag, msg)
                        }
                    }
                } else {
                    Logging.e(tag, "54ef74d0f")
                }
            }
            5 -> {
                val a1 = first as PendingResult
                val a2 = second as BridgeHost
                // The target may be null; it is logged and passed to dispatch unchanged, and
                // dispatch is skipped when getAppJoint returns null.
                val target: String? = (a1.target as String?)
                val p: String? = target
                ErrorLogger.log(TextCodec.decode("JCsliclegaarBbdk"), TextCodec.decode("opnlre=U") + p)
                a2.getAppJoint()?.dispatch(a2.activity, p)
            }
            6 -> {
                val viewModel = first as RoomViewModel?
                val fragment = second as RoomFragment
                if (viewModel != null) {
                    var blockedIds = viewModel.blockedIds
                    // Without any non-empty id, the host's nickname is shown instead.
                    if (blockedIds == null || blockedIds.none { it.isNotEmpty() }) {
                        blockedIds = AppUtils.newArrayList(arrayOf(viewModel.chatObserver?.userInfo?.getNickName() ?: TextCodec.decode("")))
                    }
                    // Nothing is queued when the fragment has no marquee view.
                    fragment.marqueeView?.let { marqueelView ->
                        val moderatorIds = viewModel.moderatorIds
                        val userInfo: NimChatUserInfo? = viewModel.chatObserver?.userInfo
                        marqueelView.pendingItems.addAll(blockedIds)
                        marqueelView.scrollItems.addAll(moderatorIds)
                        if (userInfo != null) {
                            marqueelView.cachedItems.add(userInfo)
                        }
                        val atomicBoolean = marqueelView.loading
                        // The animator is started only when the loading flag is still clear; later
                        // calls just append items.
                        if (!atomicBoolean.get()) {
                            atomicBoolean.set(true)
                            marqueelView.scrollAnimator?.start()
                        }
                    }
                }
                Unit
            }
            7 -> {
                val fL = first as FrameLayout
                val fragment = second as PanelFragment
                val location = intArrayOf(0, 0)
                fL.getLocationOnScreen(location)
                // A position of (0, 0) is treated as not yet placed, so the margin is set only
                // once the layout has a screen position.
                if (location[0] > 0 || location[1] > 0) {
                    // Example: screen height 2000, top 1200 and measured height 500 leave 300;
                    // minus 40dp (120px at density 3) gives a margin of 180. It goes negative when
                    // the layout ends within 40dp of the bottom.
                    val remaining: Int = ScreenMetrics.screenHeight - location[1] - fL.measuredHeight
                    val bottomMargin = remaining - UiUnits.dpToPx(40).toInt()
                    fragment.constraintSet.tc(R.id.ozj).oN.aMz = bottomMargin
                    // The set is applied to the root layout only after the margin is written.
                    fragment.constraintSet.cv(fragment.rootLayout)
                    val tag = fragment.logTag5
                    val msg = TextJoiner.join("uaigeHiCg=iethLtetp thatsdhh", StringBuilder(), bottomMargin)
                    ErrorLogger.d(tag, msg)
                }
            }
            else -> {
                val context = first as Context
                val eventName = second as String
                val sdk = FacebookSdk
                // Reports the install event once per application id.
                if (!CrashGuard.crashingClasses.contains(sdk)) {
                    try {
                        try {
                            val userData = AttributionIds.fromContext(context)
                            val preferences = context.getSharedPreferences(
                                TextCodec.decode(
                                    "cb.tkaduietT.knftckooioaamnbiros.grc"
                                ), 0
                            )
                            val settingsKey = eventName.plus(TextCodec.decode("pign"))
                            // 0 means no timestamp has been stored for this event, which is what
                            // allows the send below.
                            val first = preferences.getLong(settingsKey, 0L)
                            val parameters = try {
                                EventPayloads.build(
                                    EventPayloads.ActivityType.MOBILE_INSTALL_EVENT, userData,
                                    DeviceIds.anonymousId(context), FacebookSdk.getLimitEventAndDataUsage(context), context
                                )
                            } catch (e: JSONException) {
                                // The JSON failure is rethrown as FacebookException, which the
                                // catch for Exception below absorbs.
                                throw FacebookException(TextCodec.decode("A dpnloeu ncli.u nrhgriscieb loiwrlar hsrte"), e)
                            }
                            val storedValue = AppEventsStore.storedValue()
                            if (storedValue != null) {
                                parameters.put(TextCodec.decode("irnfaee_lertsrlr"), storedValue)
                            }
                            val graphPath = String.format(TextCodec.decode("%icseisavi/tt"), eventName)
                            val request = GraphRequest.newPostRequest(null, graphPath, parameters, null)
                            // The && short-circuits, so fE is never called once a timestamp
                            // exists. When the result's fE is not null, the key stays 0 and a
                            // later run tries again.
                            if (first == 0L && request.fE().fE == null) {
                                val transaction = preferences.edit()
                                // The stored value is wall-clock millis and is only ever compared
                                // against 0; apply writes it asynchronously.
                                transaction.putLong(settingsKey, System.currentTimeMillis())
                                transaction.apply()
                                TextCodec.decode("MPLeeALnBN dIbIAo_ PlTOs _ESagghLe")
                                e2.vz()
                            }
                        } catch (e: Exception) {
                            TextCodec.decode("F-aubsbkopiecloh")
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(sdk, e)
                    }
                }
            }
        }
    }
}
