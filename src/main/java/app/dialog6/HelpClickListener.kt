/*
 * Click handler that reports an action through the owning SuperWinFragment, then opens a
 * TipDialogFragment over that fragment's activity. The dialog receives the title and subtitle read
 * from the fragment's argument providers. It is skipped when the activity is invalid or in
 * picture-in-picture mode.
 */
package app.dialog6

import android.os.Bundle
import android.view.View

import app.dispatch3.BundleUtils
import app.pip.PipUtils
import StringDecoder.StringDecoder
import app.util.isActivityInvalid

class HelpClickListener(private val fragment: SuperWinFragment) : Function1<View, Unit> {

    override fun invoke(v: View) {
        fragment.reportAction(StringDecoder.decode("cm_cikeremlb"))
        val activity = fragment.activity
        val title = fragment.titleProvider.value
        val subtitle = fragment.subtitleProvider.value
        if (!isActivityInvalid(activity) && (activity == null || !PipUtils.isInPipMode(activity))) {
            val fm = activity!!.supportFragmentManager
            fm.beginTransaction().apply {
                // The tag lookup keeps repeated clicks from stacking a second dialog, because an
                // attached one is shown again instead.
                var dialogFragment = fm.findFragmentByTag(StringDecoder.decode("SIaWDringtnepiiolvue")) as? TipDialogFragment
                if (dialogFragment == null) {
                    dialogFragment = TipDialogFragment().apply {
                        arguments = Bundle().apply {
                            BundleUtils.putStrings("k_vied_yile", this, title, "reomorol_", subtitle)
                        }
                        onDismissCallback = null
                    }
                    add(dialogFragment, StringDecoder.decode("SIaWDringtnepiiolvue"))
                } else {
                    show(dialogFragment)
                    dialogFragment.onDismissCallback = null
                }
                // commitAllowingStateLoss lets the commit go through even after the activity has
                // saved its state.
                commitAllowingStateLoss()
            }
        }
    }
}
