package app.callback

import android.view.View
import app.adapter.ContentAdapterBase
import app.live.room5.PlayGameRewardDialog
import com.prirerex.lite.vibe.app.live.data.PlayGameRewardBoxInfo

/**
 * A list's row-tap listener, by kind. Kind 4 (the only one used) is PlayGameRewardDialog's box
 * grid: the tapped box becomes the only selected box and the dialog redraws its boxes, progress,
 * tip and reward list for it.
 */
class ListRequest(private val target: Any, private val kind: Int) : ContentAdapterBase.OnItemClickListener {

    override fun onItemClick(adapter: ContentAdapterBase, view: View, position: Int) {
        when (kind) {
            4 -> {
                val dialog = target as PlayGameRewardDialog
                val tapped = adapter.getItem(position) as? PlayGameRewardBoxInfo ?: return
                // The dialog takes its selection from the reward info it last showed (the one it
                // was opened with until an update), and the grid shows its boxes: both are marked,
                // by task id.
                val info = dialog.latestRewardInfo ?: dialog.rewardInfoLazy.value ?: return
                for (item in adapter.data) {
                    (item as? PlayGameRewardBoxInfo)?.setSelected(item.taskId == tapped.taskId)
                }
                info.rewardBoxList?.forEach { it.setSelected(it.taskId == tapped.taskId) }
                dialog.refreshRewards(info)
            }
        }
    }
}
