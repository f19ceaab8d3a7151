package app.adapter

import android.widget.TextView
import app.ui12.ViewAndNetUtil
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.data.PlayGameRewardBoxInfo

/**
 * The reward boxes of PlayGameRewardDialog, one grid column per box: each box's progress
 * threshold, the selected box drawn selected and a finished box (status other than 0) drawn
 * activated. The dialog sets the boxes with setNewData and listens for taps.
 */
class GameLobbyList : ContentAdapterBase(R.layout.item_reward_box, null) {

    override fun convert(holder: ItemViewHolder, item: Any?) {
        val box = item as? PlayGameRewardBoxInfo ?: return
        val threshold = holder.getView<TextView>(R.id.reward_box_threshold) ?: return
        threshold.text = ViewAndNetUtil.formatCountLarge(box.taskProgressValue)
        threshold.isSelected = box.isSelected
        threshold.isActivated = box.status != 0
    }
}
