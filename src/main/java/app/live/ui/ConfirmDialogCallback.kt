package app.live.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import app.core4.DialogFactory
import app.ui12.ActivityHelper
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.data.PlayGameRewardContentInfo

/**
 * Registered by [RewardDialog] when claimable rewards exist: once the dialog has been laid out it
 * stops listening and shows the claim dialog ([RewardDialog.pendingDialog]) over it. The claim
 * dialog lists the merged rewards; its button ([JoinClickListener]) claims them, and on success
 * [RewardTextUpdater] turns the button into the close button and shows the hint.
 */
class ConfirmDialogCallback(
    private val host: RewardDialog,
    private val rewards: List<PlayGameRewardContentInfo>
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        host.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        val context = host.context ?: return
        if (ActivityHelper.isDestroyed(context) || host.pendingDialog?.isShowing == true) return
        val view = LayoutInflaterProvider.from(context).inflate(R.layout.dialog_reward_claim, null as ViewGroup?)
        val button = view.findViewById<TextView>(R.id.reward_claim_button)
        val hintText = view.findViewById<TextView>(R.id.reward_claim_hint)
        val labelText = view.findViewById<TextView>(R.id.reward_claim_label)
        val valueText = view.findViewById<TextView>(R.id.reward_claim_value)
        // One line per merged reward: its id with the amount (coins) or the days (decorations).
        valueText.text = rewards.joinToString("\n") { item ->
            when (item.itemType) {
                "decoration" -> item.itemId + " " + item.effectiveDay
                else -> item.itemId + " x" + item.itemAmount
            }
        }
        labelText.visibility = View.VISIBLE
        // The button is also the status text JoinClickListener reads.
        button.setOnClickListener(JoinClickListener(button, button, host, hintText, labelText, valueText))
        val dialog = DialogFactory.showCenterDialog(context, view, false, false, true, false, false, false, 0.0f, 492)
        host.pendingDialog = dialog
        if (!ActivityHelper.isFinishing(context)) {
            dialog.show()
        }
    }
}
