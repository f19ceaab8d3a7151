/*
 * Lifecycle hooks that keep the guide dialog in line with the app's room and session state.
 * onPause sets a flag that nothing here clears, so after the first pause every later resume can
 * reopen the channel handling. onResume dismisses the dialog when a room, session or floating
 * window is active. onStop queues a GuideRefreshTask on the main handler, which checks again 100
 * ms later. Party rooms skip the resume logic entirely.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.widget.ImageView
import androidx.cardview.widget.CardView
import app.live.listeners.EventCallback
import com.prirerex.lite.vibe.app.DatingApplication
import com.prirerex.lite.vibe.app.lib_commons.model.GuideData
import app.core4.Logger
import kotlin.jvm.internal.Ref
import app.live.room2.PipPermissionUtil
import app.live.LiveRoomManager
import app.live.rtc.RtcManager
import app.calltask.SessionManager
import app.ui14.LifecycleHooks
import app.ui14.RtlDialog

internal class GuideLifecycleObserver(
    private val guide: GuideData,
    private val dialog: RtlDialog,
    private val keepOpen: Boolean,
    private val guideHolder: Ref.ObjectRef<EventCallback>,
    private val arrowView: ImageView,
    private val card: CardView,
    private val closeView: ImageView,
    private val bodyCard: CardView
) : LifecycleHooks {
    private var paused = false

    override fun onCreateHook() {}

    override fun onResume() {
        val context = guide
        if (context.isPartyRoom) return
        // Reaching the inner block needs all three to be inactive; if any one is active, the code
        // falls through to the dismissal below.
        if (!LiveRoomManager.isRoomEnabled() && !SessionManager.getInstance().isAnyActive() && !PipPermissionUtil.isFloatingWindowAvailable()) {
            if (paused) {
                // keepOpen blocks the reset, and a null held callback blocks the
                // handleLiveChannelInfo call.
                if (!keepOpen) {
                    RtcManager.currentRoomId = StringDecoder.StringDecoder.decode("")
                    guideHolder.element?.let { handleLiveChannelInfo(context, it) }
                }
            }
            return
        }
        dialog.dismiss()
        val label = StringDecoder.StringDecoder.decode("hongsr,ipl  is asdaipdl siiaolcmg")
        Logger.d(StringDecoder.StringDecoder.decode("xD-oiesrlshaUg"), label)
    }

    override fun onStart() {}

    override fun onPause() {
        paused = true
    }

    override fun onStop() {
        // Each stop posts a new task and none is cancelled here, so repeated stops queue several
        // runs.
        DatingApplication.instance.mainHandler.postDelayed(
            GuideRefreshTask(guide, arrowView, card, closeView, bodyCard),
            100L
        )
    }

    override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {}
}
