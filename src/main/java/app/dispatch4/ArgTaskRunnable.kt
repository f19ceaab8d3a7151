package app.dispatch4

import android.content.Context
import android.util.Pair
import android.view.View
import app.billing5.ReflectUtils.Listener
import app.billing5.Verifier
import app.chat.item.ImageItem
import app.core4.ErrorLogger
import app.safety.CrashShield
import app.dispatch3.TaskRunnable
import app.event2.EventBus
import live.audit.LiveRoomActions
import app.liveroom.RoomViewModel
import app.live.ctrl.ValueBox
import app.live.invite.LiveMicListHolder
import app.live.room5.LiveRoomChatFragment
import app.message.ChatMessage
import privateroom.ui.PrivateRoomFragment
import app.slide.JsRequest
import StringDecoder.StringDecoder as StringCodec
import app.viewmodel2.JsBridgeHandler
import app.game.ReportBridge
import com.prirerex.lite.vibe.app.internal.activity.login.ComInfoJsImp
import com.facebook.GraphRequest
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Like SwitchRunnable, type picks the action and both target and arg are cast to match it. Every
 * type without its own branch ends in the last one.
 */
class ArgTaskRunnable(
    val type: Int,
    val target: Any?,
    val arg: Any?
) : Runnable {

    override fun run() {
        val t = target
        val a = arg
        when (type) {
            0 -> {
                val h = t as GameRewardBulletChat
                @Suppress("UNCHECKED_CAST")
                h.showBullets(a as List<Any?>)
            }
            1 -> {
                ComInfoJsImp.handleJsCall(t as androidx.appcompat.app.AppCompatActivity, a as String)
            }
            2 -> {
                val h = t as JsBridgeHandler
                val req = a as JsRequest
                val callback = h.getCallback()
                // Without a callback the request is dropped.
                if (callback != null) {
                    val name = req.name
                    val data = req.data
                    callback.onRequest(h.id, name, data)
                }
            }
            3 -> {
                val h = t as LiveMicListHolder
                val itemView = a as View
                val loc = intArrayOf(0, 0)
                h.micList?.getLocationOnScreen(loc)
                // The Y is the mic list's top on screen (0 if there is no list). The X is the
                // item's centre within its parent: left 40 and right 120 give 80.
                val position = Triple(
                    StringCodec.decode("mci"),
                    loc[1],
                    (itemView.left + itemView.right) / 2
                )
                EventBus.post(ValueBox(4186, position))
            }
            4 -> {
                val h = t as LiveRoomChatFragment
                val vm = a as RoomViewModel?
                val blocked = vm?.blockedIds
                // Both the blocked and the moderator lists must be non-empty here. A null view
                // model skips every step.
                if (blocked != null && blocked.isNotEmpty()) {
                    val moderators = vm?.moderatorIds
                    if (moderators != null && moderators.isNotEmpty()) {
                        val userInfo = vm?.chatObserver?.userInfo
                        // Only a viewer who is not the room host has the relation info cleared.
                        if (userInfo != null && !h.viewModel.isSelfRoomHost()) {
                            userInfo.setIntimacyRelationInfo(null)
                        }
                        if (LiveRoomChatFragment.isAnchorFollowed(h.viewModel.roomInfo.getAnchorId())) {
                            val obs = vm?.chatObserver
                            if (obs != null) {
                                val item = ImageItem(obs)
                                // tryEmit never suspends.
                                h.eventFlow.tryEmit(item)
                            }
                        } else {
                            h.marqueeView?.post(TaskRunnable(6, vm, h))
                        }
                    }
                }
                val mods = vm?.moderatorIds
                if (mods != null) {
                    // A moderator id equal to the title text unlocks the room and dispatches
                    // action 4112.
                    val inModerators = mods.any {
                        it == h.viewModel
                            .titleText.title
                    }
                    if (inModerators) {
                        h.viewModel.lockedFlag.value = false
                        LiveRoomActions.dispatch(4112, null)
                    }
                }
            }
            5 -> {
                val h = t as PrivateRoomFragment
                h.messageLiveData.value = a as ChatMessage
            }
            6 -> {
                val h = t as ReportBridge
                val s = a as String
                h.webView.loadUrl(
                    StringCodec.decode("jpcacedrt(gptU:eAsanotamavii") + s + ")"
                )
                // The log line carries the same argument that was passed to the page.
                ErrorLogger.d(
                    h.bridgeName,
                    StringCodec.decode("sftoi dnyNe") + s
                )
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val list = t as java.util.ArrayList<Pair<*, *>>
                val logger = a as com.facebook.lg
                // All pairs are handled before any listener is called.
                for (pair in list) {
                    (pair.first as GraphRequest.eu).h1(pair.second as com.facebook.lO)
                }
                val listeners = logger.wN as java.util.ArrayList<*>
                for (element in listeners) {
                    (element as com.facebook.lg.L).h1()
                }
            }
            8 -> {
                val listener = t as Listener
                val context = a as Context
                // This is the same crash guard as the last branch of SwitchRunnable. The package
                // name comes from the given context.
                if (!CrashShield.reported.contains(Verifier::class.java)) {
                    try {
                        Verifier.check(
                            listener,
                            context.packageName
                        )
                    } catch (e: Throwable) {
                        CrashShield.report(Verifier::class.java, e)
                    }
                }
            }
            9 -> {
                DrmSessionEventListener.EventDispatcher.cv(
                    t as DrmSessionEventListener.EventDispatcher,
                    a as DrmSessionEventListener
                )
            }
            else -> {
                FirebaseMessaging.oN(t as FirebaseMessaging, a as TaskCompletionSource<*>)
            }
        }
    }
}
