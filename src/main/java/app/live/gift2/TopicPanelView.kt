/*
 * Controls the topic icon on the room screen through event-bus AuditScene events. bindView
 * captures the icon and its initial visibility, and makes clicks post AuditScene(true). Each
 * AuditScene received sets visibleFlag from its hidden flag. The icon then shows only when
 * topicShown is also true.
 */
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

@BindEventBus
class TopicPanelView(view: View, lifecycleOwner: LifecycleOwner) : RoomPresenter(view, lifecycleOwner) {
    var topicIcon: ImageView? = null

    /** The icon's shown state as last set by bindView or an AuditScene event (!hidden). */
    var visibleFlag = false

    /** The room screen's panels switch (LiveRoomFragment3.setPanelsEnabled); the icon shows only while it is on. */
    var topicShown = true

    override fun bindView(view: View) {
        val icon = view.findViewById<ImageView>(R.id.h7o)
        topicIcon = icon
        // topicShown is not applied here; only later events combine both flags.
        visibleFlag = icon.visibility == View.VISIBLE
        icon.setDebouncedClick { EventDispatcher.post(AuditScene(true)) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenTopicPanelEvent(event: AuditScene) {
        val icon = topicIcon
        // Events that arrive before bindView are ignored and leave visibleFlag unchanged.
        if (icon != null) {
            visibleFlag = !event.hidden
            ViewAndNetUtil.setVisibleOrGone(icon, visibleFlag && topicShown)
        }
    }

    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {

    }
}
