package app.reward

import android.widget.TextView
import app.core4.ActivityTracker
import app.core4.DialogFactory
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import dialogs.DialogViews

/**
 * The anchor's finished-task bonus notice: the bonus [beans] in the confirm-tip dialog (the layout
 * the notice handler's other confirm dialogs use) over the top activity; the confirm button
 * closes it. Nothing is shown without a top activity.
 */
object RewardBonusDialog {
    @JvmStatic
    fun show(beans: Int) {
        val activity = ActivityTracker.findTopActivityDefault() ?: return
        val contentView = LayoutInflaterProvider.from(activity).inflate(R.layout.dialog_confirm_tip, null)
        contentView.findViewById<TextView>(R.id.content).text = activity.getString(R.string.reward_bonus_tip, beans)
        val dialog = DialogFactory.createDialog(activity, contentView)
        DialogViews.prepare(dialog, false, false, contentView, R.id.tvConfirm).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
