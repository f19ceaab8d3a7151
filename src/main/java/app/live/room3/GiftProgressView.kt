/*
 * Shows the room's extra-gift progress from two sources: live update events matched to this room,
 * and full room info refreshes. Both sources set hasGift, show or hide the root layout, store the
 * gift's deeplink in the shared giftName and then call updateProgress. updateProgress writes
 * either the audio-only bar and text or the reward, count, share and hint views. bindView must run
 * first so those fields are non-null; before that, every write is a null-safe no-op.
 */
package app.live.room3

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import live.audit.LiveRoomActions
import app.core4.AppResources
import app.core4.ClickUtils
import app.core.CoroutineLauncher
import StringDecoder.StringDecoder
import app.chat.message.ContextHolder as AppScopes
import app.events6.EmitContinuation
import app.events7.EventChannels
import app.events7.FlowBinder
import app.lifecycleext.LifecycleExt
import app.live.base.RoomPresenter
import app.service.ServiceLocator
import app.ui12.ViewAndNetUtil
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

class GiftProgressView(view: View, owner: androidx.lifecycle.LifecycleOwner) : RoomPresenter(view, owner) {

    var progressText: TextView? = null
    var progressBar: ProgressBar? = null
    var rewardText: TextView? = null
    var shareText: TextView? = null
    var countText: TextView? = null
    var hintText: TextView? = null
    var layoutRoot: ConstraintLayout? = null
    /**
     * Changed only while the mic is disabled; records whether the last event or room info carried
     * a gift specie.
     */
    var hasGift = false

    /** True while the mic is enabled: this presenter then binds no views and skips all view updates. */
    val isHidden: Boolean
        get() = isMicEnabled()

    companion object {
        // Lives in the companion, so all instances share it and the latest update from any of them
        // decides what a click opens.
        var giftName: String = StringDecoder.decode("")
    }

    override fun observeRoomInfo() {
        super.observeRoomInfo()
        FlowBinder.liveUpdates.observe(
            LifecycleExt.scopeOf(lifecycleOwner)
        ) { event, _ ->
            if (event.liveInfo?.liveId != roomViewModel.roomName) return@observe
            if (!isMicEnabled()) {
                hasGift = event.extraGiftSpecie != null
                layoutRoot?.let { ViewAndNetUtil.setVisibleOrGone(it, hasGift) }
                giftName = event.extraGiftSpecie?.deeplink ?: StringDecoder.decode("")
            }
            event.extraGiftSpecie?.apply {
                // The level is truncated to Int. The call is made even when the mic is enabled,
                // and updateProgress then returns early.
                updateProgress(current_level.toInt(), current_specie_rate, top_specie_rate, is_top_level)
                // Rates are fractions, so 0.375 becomes 37.5 before formatDecimal and the "%"
                // suffix are applied.
                val progress = "${ViewAndNetUtil.formatDecimal(current_specie_rate.toDouble() * 100)}%"
                val tips = "(${ViewAndNetUtil.formatDecimal(next_specie_rate.toDouble() * 100)}%)"


                val level = this.current_level.toInt().toString()
                // At top level the message carries only the current rate; below it, it also
                // carries the level and the next rate in parentheses.
                val content = if (this.is_top_level) {
                    AppResources.getFormattedString(R.string.jjq, progress)
                } else {
                    AppResources.getFormattedString(R.string.jjk, progress, level, tips)
                }
                // Emitted on the app scope outside the mic check, so the pair is sent even while
                // the views are hidden. giftName may then still hold an earlier value.
                CoroutineLauncher.launch(
                    AppScopes.appScope,
                    null,
                    null,
                    EmitContinuation(EventChannels.pairEvents as app.events6.BufferedSharedFlow<Any>, Pair(content, giftName), null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
                    3
                )

            }
        }
    }

    /**
     * Follows the same visibility and link steps as the event path, but reads camelCase fields and
     * emits no message.
     */
    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
        if (!isMicEnabled()) {
            hasGift = info.extraGiftSpecie != null
            layoutRoot?.let { ViewAndNetUtil.setVisibleOrGone(it, hasGift) }
            giftName = info.extraGiftSpecie?.deeplink ?: StringDecoder.decode("")
            info.extraGiftSpecie?.apply {
                updateProgress(currentLevel, currentSpecieRate, topSpecieRate, isTopLevel)
            }
        }
    }

    fun updateProgress(
        count: Int,
        progress: Float,
        maxProgress: Float,
        isTopLevel: Boolean
    ) {

        if (isMicEnabled()) return
        if (isAudioOnly()) {
            val rate = "${ViewAndNetUtil.formatDecimal(progress.toDouble() * 100)}" + "%"
            progressText?.text = rate
            // Fill is progress as a percent of maxProgress: a progress of 0.3 against a max of 0.6
            // gives 50.
            progressBar?.progress = (progress / maxProgress * 100).toInt()

        } else {
            rewardText?.text = if (isTopLevel) AppResources.getString(R.string.jeo)
            else AppResources.getFormattedString(R.string.q78, "${ViewAndNetUtil.formatDecimal(progress.toDouble() * 100)}" + "%")
            // At top level this shows the percentage without the level icon; below it, it shows
            // the level number with the icon at the end.
            countText?.text = if (isTopLevel) "${ViewAndNetUtil.formatDecimal(progress.toDouble() * 100)}" + "%" else "$count"
            countText?.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (isTopLevel) 0 else R.mipmap.lev, 0
            )
            shareText?.text = if (isTopLevel) StringDecoder.decode("Share: ")
            else StringDecoder.decode("Oyl n")

            hintText?.let { ViewAndNetUtil.setVisibleOrGone(it, !isTopLevel) }
        }

    }

    override fun bindView(view: View) {
        if (isMicEnabled()) return
        layoutRoot = view.findViewById(R.id.o0n)

        // Only the fields for the current mode are bound. updateProgress checks the same flag, so
        // a later mode change leaves its writes hitting null fields.
        if (isAudioOnly()) {
            progressBar = view.findViewById(R.id.oxh)
            progressText = view.findViewById(R.id.hfa)
        } else {
            rewardText = view.findViewById(R.id.hff)
            countText = view.findViewById(R.id.hku)
            shareText = view.findViewById(R.id.hit)
            hintText = view.findViewById(R.id.hig)
        }
        // An empty giftName means no link, so the click does nothing.
        ClickUtils.setDebouncedClick(layoutRoot) {
            if (giftName.isNotEmpty()) {
                ServiceLocator.get(LiveRoomActions::class.java).openLink(context, giftName)
            }
        }
    }

}
