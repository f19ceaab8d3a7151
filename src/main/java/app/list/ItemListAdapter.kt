package app.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core4.AppResources
import app.image5.ImageLoader
import app.model5.Range2
import app.model5.Record
import com.prirerex.lite.vibe.app.R

/**
 * The super-win screens' list (SuperWinFragment's rank, SvgaSheetFragment's records; StateViewBinder
 * reads [items]), one item_reward_rank row per entry. A rank entry ([Range2]: uid, avatar, score,
 * nickname) shows its place, avatar, nickname and score; a record shows its avatar ([Record.body])
 * and the line SuperWinFragment.showItem shows for a record (R.string.jfo with title and timestamp).
 */
class ItemListAdapter : app.ui14.ItemListAdapter<Any>(null) {
    /** The round value SuperWinFragment hands over with each update; the rows don't show it. */
    var lastSeenAt: Int = 0

    override fun getLayoutId(viewType: Int): Int = R.layout.item_reward_rank

    override fun bindView(cellView: View, viewType: Int, dataCell: Any?) {
        val placeView = cellView.findViewById<TextView>(R.id.reward_rank_position)
        val avatarView = cellView.findViewById<ImageView>(R.id.reward_rank_avatar)
        val nameView = cellView.findViewById<TextView>(R.id.reward_rank_name)
        val valueView = cellView.findViewById<TextView>(R.id.reward_rank_coins)
        when (dataCell) {
            is Range2 -> {
                // position is the index being bound (set just before bindView).
                placeView.text = (position + 1).toString()
                ImageLoader.loadAvatar(cellView.context, avatarView, dataCell.startLabel)
                nameView.text = dataCell.endLabel
                valueView.text = dataCell.end.toString()
            }
            is Record -> {
                placeView.text = null
                ImageLoader.loadAvatar(cellView.context, avatarView, dataCell.body)
                nameView.text = AppResources.getFormattedString5(R.string.jfo, *arrayOf(dataCell.title, dataCell.timestamp))
                valueView.text = null
            }
        }
    }
}
