/*
 * Toggles a confirm dialog for a CoinRewardFragment. When the fragment's isDialogShown flag is
 * set, it dismisses the dialog passed in, reports an event and clears the flag. Otherwise it
 * creates the fragment's secondaryDialog on first use and shows it, reporting a different event.
 * The flag and the cached dialog live on the fragment, so repeated calls share them.
 */
package app.call.dialog

import StringDecoder.StringDecoder as StringDecoder2
import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import util.ActivityUtils
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.DialogFactory

class DialogToggleLambda(
    val this_CoinRewardFragment: CoinRewardFragment,
    val channelId: String?,
    val it: FragmentActivity
) : (Dialog) -> Unit {
    override fun invoke(closeButton: Dialog) {
        if (this_CoinRewardFragment.isDialogShown) {
            closeButton.dismiss()
            this_CoinRewardFragment.reportDialogEvent(
                StringDecoder2.decode("fef_kc_ootgayvsea_a_ld_lpadiila"),
                StringDecoder2.decode("csoel"),
                channelId
            )
            this_CoinRewardFragment.isDialogShown = false
        } else {
            // The dialog is built only while secondaryDialog is null. Its callbacks therefore keep
            // the channelId from the first build, and later calls reuse that dialog.
            if (this_CoinRewardFragment.secondaryDialog == null) this_CoinRewardFragment.secondaryDialog = DialogFactory.createConfirmDialog(
                it,
                it.getString(R.string.jiu),
                DialogConfirmCallback(
                    this_CoinRewardFragment,
                    channelId
                ),
                DialogCloseCallback(
                    this_CoinRewardFragment,
                    channelId
                )
            )
            // The isShowing == false test is false when secondaryDialog is null, so nothing is
            // shown then. Showing is also skipped when ActivityUtils reports the activity
            // destroyed.
            if (this_CoinRewardFragment.secondaryDialog?.isShowing == false && !ActivityUtils.isDestroyed(it)) {
                this_CoinRewardFragment.secondaryDialog?.show()
                this_CoinRewardFragment.reportDialogEvent(
                    StringDecoder2.decode("feri_l_eladakeatidaogovcni_l_"),
                    StringDecoder2.decode("shwo"),
                    channelId
                )
            }
        }
    }

}
