/*
 * Runnable that, while the app is in the background with no active session, no floating window
 * available, a non-party guide and an RTC room matching the guide, updates the guide card and then
 * leaves a channel.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.widget.ImageView
import androidx.cardview.widget.CardView
import app.live.listeners.ChannelHelper
import com.prirerex.lite.vibe.app.lib_commons.model.GuideData
import app.core4.ActivityTracker
import app.live.room2.PipPermissionUtil
import app.live.rtc.RtcManager
import app.calltask.SessionManager

internal class GuideRefreshTask(
    private val guide: GuideData,
    private val image: ImageView,
    private val card: CardView,
    private val overlayView: ImageView,
    private val overlayCard: CardView
) : Runnable {
    override fun run() {
        // Each guard returns early, so both actions below run only when all five checks pass.
        if (ActivityTracker.inForeground) return
        if (SessionManager.getInstance().isAnyActive()) return
        if (PipPermissionUtil.isFloatingWindowAvailable()) return
        if (guide.isPartyRoom) return
        // Skips when the guide belongs to a room other than the current RTC room.
        if (RtcManager.currentRoomId != guide.roomID) return
        // The card is updated before the channel is left.
        updateCardVisibility(guide, image, card, overlayView, overlayCard, true)
        ChannelHelper.leaveChannel(StringDecoder.StringDecoder.decode("daoigl"))
    }
}
