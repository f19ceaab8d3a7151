package app.dialogs

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.elbeto.RewardInfo
import app.service.ServiceLocator
import live.audit.WebViewDialog

/** The reward dialog's select button: closes the dialog and hands the reward to the caller's callback (if any). */
class SelectRewardAction(
    private val rewardInfo: RewardInfo,
    private val callback: ((RewardInfo) -> Unit)?,
    private val dialog: Dialog,
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        callback?.invoke(rewardInfo)
    }
}

/** The reward dialog's rule link: opens the reward's rule page in the app's web dialog (as the fans-club rule link does). */
class OpenRewardLinkAction(
    private val activity: FragmentActivity,
    private val rewardInfo: RewardInfo,
) : (View) -> Unit {
    override fun invoke(view: View) {
        ServiceLocator.get(WebViewDialog::class.java).show(activity, rewardInfo.rule_url)
    }
}

/** The reward dialog's close button. */
class CloseDialogAction(private val dialog: Dialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
