package app.dispatch4

import android.content.Context
import android.util.Pair
import app.billing5.ReflectUtils.Listener
import app.billing5.Verifier
import app.chat.item.ImageItem
import app.safety.CrashShield
import app.dispatch3.TaskRunnable
import live.audit.LiveRoomActions
import app.liveroom.RoomViewModel
import app.live.room5.LiveRoomChatFragment
import app.message.ChatMessage
import privateroom.ui.PrivateRoomFragment
import com.prirerex.lite.vibe.app.internal.activity.login.ComInfoJsImp
import com.facebook.GraphRequest
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Branches of [ArgTaskRunnable.run] moved unchanged here, for types nothing in
 * the tree constructs (ArgTaskRunnable is built only with 2, 3 and 6): 0 calls GameRewardBulletChat.showBullets (no
 * class of that name in app.dispatch4; the tree's three others are unrelated and lack it); 1 calls ComInfoJsImp.handleJsCall, 4 LiveRoomChatFragment.viewModel/setIntimacyRelationInfo and
 * 5 PrivateRoomFragment.messageLiveData with an app.message.ChatMessage, none declared; 7 calls the Facebook SDK's
 * shrunk internals (lg, eu, lO); 8 casts to a billing5.Verifier declared nowhere; 9 and the last branch call the
 * shrunk statics DrmSessionEventListener.EventDispatcher.cv (ExoPlayer) and FirebaseMessaging.oN. This file stays
 * out of the build.
 */
internal object ArgTaskRunnableInternals {

    fun run(type: Int, t: Any?, a: Any?) {
        when (type) {
            0 -> {
                val h = t as GameRewardBulletChat
                @Suppress("UNCHECKED_CAST")
                h.showBullets(a as List<Any?>)
            }
            1 -> {
                ComInfoJsImp.handleJsCall(t as androidx.appcompat.app.AppCompatActivity, a as String)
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
