package app.dispatch3

import android.content.Context
import android.util.Log
import android.util.LongSparseArray
import android.view.Surface

import appevents.AppEventsStore
import appevents.DeviceIds
import attribution.AttributionIds
import com.prirerex.lib.game.engine.Cocos2dxGLSurfaceView
import com.prirerex.lib.game.engine.Cocos2dxGLSurfaceView.ResetEngineCoroutine
import com.prirerex.lite.vibe.app.lib_commons.model.NimChatUserInfo
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.FacebookSdk
import events.EventPayloads
import app.safety.CrashShield as CrashGuard
import result.ResultConsumer
import app.liveroom.RoomViewModel
import app.live.room5.RoomFragment
import runtime.CoroutineLauncher
import runtime.DispatcherHolder
import app.di.scope.ScopeHolder
import StringDecoder.StringDecoder as TextCodec
import store.SparseStore
import app.dispatch2.AppUtils

import java.lang.ref.Reference

import org.cocos2dx.lib.CanvasRenderingContext2DImpl
import org.cocos2dx.lib.Cocos2dxHelper
import org.cocos2dx.lib.Cocos2dxLib
import org.json.JSONException

/**
 * Branches of [TaskRunnable.run] moved unchanged here: the tree posts only
 * opcodes 5 (JsBridgeHandler.openUrl) and 7 (PrivateRoomFragment); 6 is posted only from ArgTaskRunnableInternals,
 * itself out of the build. These cannot compile: 0 hands a CacheManager(3, Surface) to a result.ResultConsumer and 1
 * calls store.SparseStore.update (both packages declared nowhere); 3 launches through runtime.DispatcherHolder
 * (declared nowhere); 6 fills RoomFragment.marqueeView's pendingItems/scrollItems/cachedItems/loading/scrollAnimator,
 * which RoomFragment does not have; the last branch is a copy of the Facebook SDK's install-event internals
 * (AttributionIds.fromContext, EventPayloads, AppEventsStore, DeviceIds, GraphRequest's shrunk fE). Opcode 4 (it
 * compiles) and 5 and 7 stay. This file stays out of the build.
 */
internal object TaskRunnableInternals {

    @Suppress("UNCHECKED_CAST")
    fun run(opcode: Int, first: Any?, second: Any?) {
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
