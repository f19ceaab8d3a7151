package app.live.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.live.model2.ViewState
import app.ui14.ItemListAdapter
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.view.RoomBackgroundItemView

/**
 * The room background sheet's list (RoomBackgroundFragment): one [RoomBackgroundItemView] per entry, a placeholder
 * for [ViewState.Idle] while loading and the background's picture, lock and worn state for [ViewState.Content].
 */
class RoomBackgroundAdapter(owner: LifecycleOwner?) : ItemListAdapter<ViewState>(owner) {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_room_background

    override fun bindView(cellView: View, viewType: Int, dataCell: Any?) {
        val state = dataCell as? ViewState ?: return
        (cellView as? RoomBackgroundItemView)?.setInfo(state)
    }
}
