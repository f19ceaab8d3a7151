/*
 * Shows a banner animation when an intimacy level rises. The EventBus handler turns each
 * LevelAvatarInfo into a GameBannerItem and emits it into the IntimacyWidget's event stream, and
 * tapping the banner opens an Intimacy call through LiveRoomActions. The widget exists only after
 * bindView finds its container, so events that arrive before that, or in layouts without the
 * container, are dropped by the null check.
 */
package app.live.room2

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.animation.AnimatorFactory
import app.animation.BufferStrategy
import app.animation.IntimacyWidget
import app.calltask.ListType
import app.chat.message.ContextHolder
import app.service.ServiceLocator
import app.live.base.RoomPresenter
import app.live.notice.LevelAvatarInfo
import app.live.views.GameBannerItem
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import live.audit.LiveRoomActions
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@app.event2.Subscribe
internal class IntimacyLevelHolder(
    rootView: View,
    lifecycleOwner: LifecycleOwner
) : RoomPresenter(rootView, lifecycleOwner) {

    private var intimacyWidget: IntimacyWidget? = null


    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntimacyLevelUp(event: LevelAvatarInfo) {
        intimacyWidget?.let {
            it.events.tryEmit(
                GameBannerItem(
                    event.selfAvatar,
                    event.targetAvatar,
                    event.levelIcon,
                    event.targetUid,
                ) {
                    // Inside this lambda, it is the banner callback's own argument, not the
                    // widget; it is cast to String and passed to openCall together with the
                    // hosting screen.
                    ServiceLocator.get(LiveRoomActions::class.java).openCall(host, it as String, ListType.Intimacy, null, null, null)
                }
            )
        }
    }

    override fun bindView(rootView: View) {
        val intimacyContainer: ViewGroup = rootView.findViewById(com.prirerex.lite.vibe.app.R.id.da8) ?: return
        intimacyWidget = IntimacyWidget(
            intimacyContainer,
            ContextHolder.scopeOf(lifecycleOwner),
            BufferStrategy.UnlimitedBuffer.INSTANCE,
            AnimatorFactory.Defaults.DEFAULT
        )
    }
}
