/*
 * Success callback for claiming a task's reward. It shows the reward dialog when the task carries
 * rewards, sets the task status to 2 and refreshes its row in the chosen adapter, then dismisses
 * the loading dialog.
 */
package app.dailytask

import com.prirerex.lite.vibe.app.lib_commons.model.signin.SignRewardData
import com.prirerex.lite.vibe.app.lib_commons.model.task.DailyTask
import StringDecoder.StringDecoder
import app.notify5.RewardDialog

class RewardClaimAction(
    private val position: Int,
    private val fragment: LiveTaskFragment,
    private val task: DailyTask,
    private val useTopList: Boolean
) : Function1<Any?, Unit> {

    override fun invoke(ignored: Any?) {

        val rewards = task.rewardList
        if (rewards != null) {
            RewardDialog.RewardDialogLauncher.show(
                fragment.activity,
                SignRewardData(rewards),
                StringDecoder.decode("sting__ksnia"),
                StringDecoder.decode("taks")
            )
        }

        // Status is set before the adapter refresh, so the row rebinds with the new value passed
        // as the change payload.
        task.status = 2
        val pos = position
        val adapter = if (useTopList) {
            fragment.dailyAdapter
        } else {
            fragment.liveAdapter
        }
        adapter.notifyItemChanged(pos, task)

        fragment.getLoadingDialog()?.dismiss()

        // Rating tasks also trigger a reload through loadMeTask(true).
        if (task.isRatingTask()) {
            fragment.loadMeTask(true)
        }
    }
}
