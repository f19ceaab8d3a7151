package app.live.invite

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TabAdapterBase
import app.live.base.RoomPresenter
import app.liveroom.mic.LiveMicPresenter
import app.ui14.ViewController
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

/**
 * The mic seat list of a live room. LiveRoomFragment2 and LiveRoomFragment5 build it around the
 * room's shared [presenter]; it holds the seat list view, its adapter and the seat-pair panel the
 * room fragment hands it (video mode clears all three), and RoomPreDrawListener and the dispatch
 * tasks read the list from here. [isChatRoomMode] is the room's chat-room layout, the only one
 * where the compact seat form applies; [gameActive] is set with that form.
 */
class LiveMicListHolder(
    view: View,
    owner: LifecycleOwner,
    val isChatRoomMode: Boolean,
    val presenter: LiveMicPresenter,
) : RoomPresenter(view, owner, false) {

    @JvmField var micList: RecyclerView? = null

    @JvmField var micAdapter: TabAdapterBase? = null

    @JvmField var gameActive: Boolean = false

    var pairPanel: ViewController? = null

    /**
     * Shows the room's seats in the list: the list gets the held adapter (when it has another
     * one) and the adapter redraws. Without a list or adapter there is nothing to show.
     */
    fun bindRoomInfo(root: View, info: LiveRoomInfo) {
        val list = micList ?: return
        val adapter = micAdapter ?: return
        if (list.adapter !== adapter) {
            list.adapter = adapter
        }
        adapter.notifyDataSetChanged()
    }

    /** [bindRoomInfo] under the name the multi-mic live room calls it by. */
    fun updateRoomInfo(root: View, info: LiveRoomInfo) = bindRoomInfo(root, info)
}
