package app.live.gift2

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.core4.setDebouncedClick
import app.event2.BindEventBus
import app.event2.EventPoster as EventDispatcher
import app.live.base.RoomPresenter
import app.ui12.ViewAndNetUtil
import app.upload.model.AuditScene
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The icon click posts an AuditScene event, and this same class receives it to show or hide the
 * icon.
 */
@BindEventBus
class TopicPanelView(view: View, lifecycleOwner: LifecycleOwner) : RoomPresenter(view, lifecycleOwner) {
    private var topicIcon: ImageView? = null

    override fun bindView(view: View) {
        val icon = view.findViewById<ImageView>(R.id.h7o)
        topicIcon = icon
        icon.setDebouncedClick { EventDispatcher.post(AuditScene(true)) }
    }

    /**
     * Runs on the main thread because it changes view visibility. It does nothing until bindView
     * has set the icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenTopicPanelEvent(event: AuditScene) {
        val icon = topicIcon
        if (icon != null) {
            ViewAndNetUtil.setVisibleOrGone(icon, !event.hidden)
        }
    }

    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {

    }
}
