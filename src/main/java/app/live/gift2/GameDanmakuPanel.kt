/*
 * Feeds bullet chats from a shared flow into a danmaku view. bindView finds the view, sets its
 * duration from config and subscribes to FlowBinder.handler. Each emission is mapped to items
 * whose click handler receives this panel and the bullet. A room info update clears the view.
 */
package app.live.gift2

import android.view.View
import androidx.lifecycle.LifecycleOwner
import StringDecoder.StringDecoder
import app.events7.FlowBinder
import app.live.base.RoomPresenter
import app.core4.ErrorLogger
import app.lifecycle.LifecycleScopes
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.lib_commons.widget.WinGameDanmakuView
import StringDecoder.StringDecoder.decode

class GameDanmakuPanel(view : View, lifecycleOwner: LifecycleOwner) : RoomPresenter(view, lifecycleOwner) {
    var danmakuView : WinGameDanmakuView? = null

    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
        danmakuView?.clear()
    }
    override fun bindView(view: View) {
        danmakuView = view.findViewById(R.id.hue)
        danmakuView?.also {
            val  duration = StringDecoder.getConfig(
                decode("baes"), decode("f_nl_nm_aeumoodkviaru")
            ).getLong(decode("d_oinsarmtu"), 5000L)
            // The configured duration has a floor of 100. A config value of 40 becomes 100, and a
            // missing key falls back to 5000.
            it.setDuration( if (duration < 100L) 100L else duration)
        }

        // lifecycleOwner must be non-null here, and the subscription follows its lifecycle scope.
        FlowBinder.handler.observe(LifecycleScopes.of(lifecycleOwner!!)) { t, u ->
            if (t != null){
                ErrorLogger.d(
                    decode("RaoDnoomrmrlCutenalko"),
                    decode(
                        "rbclee tevluie ",
                    ) + t
                )
                val items = t.bulletChats.map {
                    WinGameDanmakuView.DanmakuItem(
                        it.title,
                        DanmakuItemClickHandler(this, it)
                    )
                }.toTypedArray()
                danmakuView?.let { danmaku ->
                    val copies = items.copyOf()
                    if (copies.isNotEmpty()) {
                        // New items are dropped while the backlog is longer than 150
                        val queue = danmaku.pendingQueue
                        // The size is checked once per batch, not per item. With 150 queued, a
                        // batch of 20 is still appended in full and the queue reaches 170.
                        if (queue.size <= 150) {
                            for (item in copies) {
                                queue.addLast(item)
                                // showNext is called after every append, not once after the whole
                                // batch.
                                danmaku.showNext()
                            }
                        }
                    }
                }
            }
        }
    }
}
