/*
 * Keeps one icon's on/off state in step with three writers: room info updates, MelraRaState events
 * from EventHub scoped to the lifecycle owner, and taps. Room info copies isMelraRaActive and sets
 * visibility. An END status hides the icon and turns it off, while a PROCESSING status shows it,
 * sets the on image and turns it on. A tap flips the state, swaps the image and blocks taps for
 * 600 ms. The last writer wins, because all of them store into melraRaActive. bindView must run
 * first, as every icon update is skipped while melraRaIcon is null.
 */
package app.live.gift2

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.chat.message.ContextHolder
import app.dialog.internal.ViewUtils as DialogViewUtils
import app.event2.EventBus
import app.events7.EventHub
import app.live.base.RoomPresenter
import app.model7.TaggedValueC
import app.melrara.MelraRaState
import app.melrara.MelraRaStatus
import app.ui12.ViewAndNetUtil
import app.dialog.internal.ViewUtils
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

/**
 * Keeps melraRaIcon and melraRaActive in step with room info, status events and user taps. Each
 * change is broadcast as TaggedValueC(77828, active).
 */
class MelraRaHolder(view: View, lifecycleOwner: LifecycleOwner) :
    RoomPresenter(view, lifecycleOwner) {
    var melraRaIcon: ImageView? = null
    var melraRaActive: Boolean = false

    override fun observeRoomInfo() {
        super.observeRoomInfo()
        // Events with null info or null status are ignored. Statuses other than END and PROCESSING
        // are only written back, with no view change or broadcast.
        EventHub.bus.subscribe(ContextHolder.scopeOf(lifecycleOwner)) { aboutEvent: MelraRaState, _: Boolean ->
            val melraRaInfo = aboutEvent.info
            if (melraRaInfo != null) {
                val melraRaStatus = melraRaInfo.status
                if (melraRaStatus != null) {
                    // The new status is written back into the cached room info so later reads see
                    // it. Nothing is written when room info or melraRaInfo is null.
                    roomViewModel!!.roomInfo.value?.melraRaInfo?.status = melraRaStatus.ordinal
                    // END hides the icon but leaves its image as it was.
                    if (melraRaStatus == MelraRaStatus.PICK_ME_STATUS_END) {
                        melraRaActive = false
                        ViewUtils.hide(melraRaIcon)
                        EventBus.post(TaggedValueC(77828, false))
                    } else if (melraRaStatus == MelraRaStatus.PICK_ME_STATUS_PROCESSING) {
                        melraRaActive = true
                        val imageView: ImageView? = melraRaIcon
                        if (imageView != null) {
                            DialogViewUtils.show(imageView)
                        }
                        val imageView2: ImageView? = melraRaIcon
                        if (imageView2 != null) {
                            // melraRaActive was set to true just above, so this always picks l7g.
                            imageView2.setImageResource(
                                if (melraRaActive) R.mipmap.l7g else R.mipmap.l7n
                            )
                        }
                        EventBus.post(TaggedValueC(77828, true))
                    }
                }
            }
        }
    }

    override fun onRoomInfoUpdated(liveRoomInfo: LiveRoomInfo) {
        // Only visibility is set here, not the image. An inactive state is not broadcast, so
        // listeners keep the last value they received.
        melraRaActive = roomViewModel!!.isMelraRaActive()
        val imageView: ImageView? = melraRaIcon
        if (imageView != null) {
            ViewAndNetUtil.setVisibleOrGone(imageView, roomViewModel!!.isMelraRaActive())
        }
        if (roomViewModel!!.isMelraRaActive()) {
            EventBus.post(TaggedValueC(77828, true))
        }
    }

    override fun bindView(view: View) {
        melraRaIcon = view.findViewById(R.id.od3)
        val imageView: ImageView? = melraRaIcon
        if (imageView != null) {
            imageView.setOnClickListener(MelraRaClickListener(imageView, this))
        }
    }

    class MelraRaClickListener(view: ImageView, melraRaHolder: MelraRaHolder) :
        View.OnClickListener {

        private val imageView: View = view
        private val melraRaHolder: MelraRaHolder = melraRaHolder

        override fun onClick(view: View) {
            // Clicks stay disabled until EnableClickRunnable runs, so taps inside the 600 ms
            // window are dropped.
            imageView.setClickable(false)
            // This toggle is local. A later MelraRaState event can overwrite it.
            melraRaHolder.melraRaActive = !melraRaHolder.melraRaActive

            val active: Boolean = melraRaHolder.melraRaActive
            val icon: ImageView? = melraRaHolder.melraRaIcon
            if (icon != null) {
                icon.setImageResource(
                    if (active) R.mipmap.l7g else R.mipmap.l7n
                )
            }
            EventBus.post(
                TaggedValueC(77828, melraRaHolder.melraRaActive))

            // Re-enable the button shortly after to avoid rapid repeated toggling
            imageView.postDelayed(EnableClickRunnable(imageView), 600L)
        }

        /**
         * Restores clickability on the view it was given and keeps no reference to the holder.
         */
        class EnableClickRunnable(imageView: View) :
            Runnable {

            private val imageView: View = imageView

            override fun run() {
                imageView.setClickable(true)
            }
        }
    }
}
