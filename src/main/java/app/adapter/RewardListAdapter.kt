package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prirerex.lite.vibe.app.internal.adapter.task.DailyTasksRewardItem
import com.prirerex.lite.vibe.app.lib_commons.model.signin.SignInReward

/**
 * The rewards a sign-in or a task pays out (the reward dialog's list): one row per reward with
 * its icon and its amount, drawn as the daily task list draws them.
 */
class RewardListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<SignInReward>()

    /** Shows these rewards (none for null). */
    fun setItems(rewards: List<SignInReward>?) {
        items.clear()
        if (rewards != null) items.addAll(rewards)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(DailyTasksRewardItem(parent.context, null)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val reward = items[position]
        val row = holder.itemView as DailyTasksRewardItem
        row.setRewardImageUrl(reward.rewardIcon ?: "")
        row.setAmountText(reward.amountText)
    }
}
