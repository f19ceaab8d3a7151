package app.live.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.live.room5.PlayGameRewardDialog
import StringDecoder.StringDecoder as StringCodec
import com.prirerex.lite.vibe.app.live.data.PlayGameAllRewardInfo

/**
 * The pages of [RewardDialog]'s pager, one per tab title: page 0 shows the daily reward boxes and
 * page 1 the weekly ones, each as a [PlayGameRewardDialog] with the box type its reward-update event
 * handler matches. A page whose reward info (or the dialog's room params) is missing gets an empty
 * page with no arguments.
 */
class GammaMessage(
    private val info: PlayGameAllRewardInfo,
    private val dialog: RewardDialog,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = dialog.tabTitles.size

    override fun createFragment(position: Int): Fragment {
        val daily = position == 0
        val rewardInfo = if (daily) info.gameRewardDailyInfo else info.gameRewardWeeklyInfo
        val type = if (daily) StringCodec.decode("dliya") else StringCodec.decode("weleyk")
        val params = dialog.getRoomParams()
        if (rewardInfo == null || params == null) {
            return PlayGameRewardDialog()
        }
        return PlayGameRewardDialog.newInstance(rewardInfo, type, params)
    }
}
