/*
 * Shows a popup that asks the live API for a recommended chat room and, on success, opens that
 * room from the anchor activity. The dialog is built from an inflated layout, and its TextView
 * starts the request on click. Success and error both dismiss the dialog, and only a non-null
 * session leads into a room. The request runs in the anchor activity's lifecycle scope, so that
 * activity must be a FragmentActivity.
 */
package app.util7

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import api.FormBodyHolder
import api.gson.ServiceFactory
import app.core4.DialogFactory as DialogHelper
import app.core4.setDebouncedClick as onClick
import app.ext.isDestroyedOrFinishing
import app.live.api.LiveApiService
import app.live.model2.LiveSession
import app.message2.AnalyticsTracker
import request.RequestWrapper as RequestBuilder
import app.request.RequestTracker as RequestLifecycle
import app.service.ServiceLocator
import com.prirerex.lib.images.LayoutInflaterProvider.inflaterOf
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.ViewDismissListener
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import kotlinx.coroutines.CoroutineStart
import live.audit.LiveRoomService
import live.audit.EvnoTorState
import android.content.Context

class DialogLauncher(private val activity: Activity, private val anchorActivity: Activity) {
    fun show() {
        val inflater = inflaterOf(activity)
        // The null parent means the layout's root gets no layout params from a container; the
        // dialog helper receives the view as is.
        val contentView = inflater.inflate(R.layout.mhh, null) //布局文件
        val d = DialogHelper.createDialog(activity, contentView) //自定义的对话框工具
        contentView.findViewById<TextView>(R.id.heg).apply {
            onClick {
                tag = true
                val request = RequestBuilder.wrap(
                    ServiceFactory.create(LiveApiService::class.java, true, true)
                        .getAnchorRecoChatRoom(FormBodyHolder.getEmptyFormBody())
                )
                // A null session still dismisses the dialog but enters no room.
                request.onSuccess.register(null) { session: LiveSession? ->
                    d.dismiss()
                    session?.let {
                        // A missing anchorUid becomes an empty string, both for tracking and for
                        // the UserInfo passed to enterRoom.
                        AnalyticsTracker.trackPopup("ccikl", it.anchorUid ?: "")
                        val roomService = ServiceLocator.get(LiveRoomService::class.java)
                        roomService.enterRoom(
                            anchorActivity,
                            UserInfo().also { info -> info.uid = it.anchorUid ?: "" },
                            "poug_pop", it.roomType, liveId = it.liveId
                        )
                    }
                }
                request.onError.register(null) { d.dismiss() }
                // The cast throws if anchorActivity is not a FragmentActivity; the lifecycleScope
                // cancels the request when that activity is destroyed.
                request.launchIn((anchorActivity as FragmentActivity).lifecycleScope, CoroutineStart.DEFAULT)
                RequestLifecycle.track(request)
            }
            // This runs when show() is called, not on click, so the listener is set even if the
            // button is never tapped.
            d.setOnDismissListener(ViewDismissListener(this, 1))
        }
        // If the activity is finishing, the dialog is built but never shown and no show event is
        // tracked.
        if (!activity.isDestroyedOrFinishing()) {
            d.show()
            AnalyticsTracker.trackPopup("shwo", "")
        }
    }
}

/**
 * Enters the room of [userInfo] with its live id ([LiveRoomService.startLiveRoomActivity]'s liveId), the
 * other values at their defaults, as the anchor recommendation above calls it.
 */
private fun LiveRoomService.enterRoom(context: Context, userInfo: UserInfo, source: String, roomType: Int, liveId: String?) =
    startLiveRoomActivity(context, userInfo, source, roomType, null, 0, liveId, null, EvnoTorState())
