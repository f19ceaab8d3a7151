/*
 * Drives a container and two buttons from roomViewModel's modeLive state rather than from room
 * info updates, which are ignored. The like button shows when the state has a label, the second
 * button when it has a ticket, and the container when either is present. The ticket timestamp and
 * the label text are kept in fields. Each button's click listener is given the button and this
 * holder.
 */
package app.live.gift2

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import StringDecoder.StringDecoder
import app.live.base.RoomPresenter
import app.ui12.ViewAndNetUtil
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

class LiveLikeHolder(view: View, lifecycleOwner: LifecycleOwner) :
    RoomPresenter(view, lifecycleOwner) {
    var container: ConstraintLayout? = null
    @JvmField
    var lastShowTime: Long = 0
    /**
     * Reading it before the first non-null state arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var label: String
    var likeButton: ImageView? = null
    var secondButton: ImageView? = null
    @JvmField
    var lastPostTime: Long = 0

    override fun observeRoomInfo() {
        super.observeRoomInfo()
        roomViewModel!!.modeLive.observe(lifecycleOwner) { stateBundle ->
            if (stateBundle != null) {
                val ticket = stateBundle.ticket
                val labelInfo = stateBundle.label
                ViewAndNetUtil.setVisibleOrGone(container, labelInfo != null || ticket != null)
                ViewAndNetUtil.setVisibleOrGone(likeButton, labelInfo != null)
                ViewAndNetUtil.setVisibleOrGone(secondButton, ticket != null)
                // Without a ticket, the stored time resets to 0.
                lastShowTime = if (ticket != null) ticket.timestamp else 0L
                label = labelInfo?.text ?: StringDecoder.decode("")
            }
        }
    }

    override fun onRoomInfoUpdated(liveRoomInfo: LiveRoomInfo) {
    }

    override fun bindView(view: View) {
        container = view.findViewById(R.id.deq)
        likeButton = view.findViewById(R.id.oh4)
        secondButton = view.findViewById(R.id.o8p)
        likeButton!!.setOnClickListener(
            ActionClickListener(
                likeButton!!, this))
        secondButton!!.setOnClickListener(
            ThrottledClickListener(
                secondButton!!, this))
    }
}
