/*
 * Click handler that opens a GameListFragment for the owning SuperWinFragment, then reports the
 * click and dismisses the owning dialog. The new fragment gets the title, subtitle and int
 * argument of that fragment plus a fixed extra string. A GameListFragment already attached under
 * the tag is shown again rather than added twice. The dialog step is skipped when the activity is
 * invalid or in picture-in-picture mode, but the report and dismiss still run.
 */
package app.dialog6

import android.os.Bundle
import android.view.View

import app.dispatch3.BundleUtils
import app.pip.PipUtils
import StringDecoder.StringDecoder
import app.util.isActivityInvalid

class RecordClickListener(private val super_win_fragment: SuperWinFragment) :
    Function1<View, Unit> {

    override fun invoke(v: View) {
        val activity = super_win_fragment.activity
        val title = super_win_fragment.titleProvider.value
        val extra = StringDecoder.decode("femiruspwor__n")
        val subtitle = super_win_fragment.subtitleProvider.value
        // intProvider falls back to -1 when the arguments lack the value, and that value is
        // forwarded unchanged.
        val intValue = super_win_fragment.intProvider.value
        if (!isActivityInvalid(activity) && (activity == null || !PipUtils.isInPipMode(activity))) {
            val fm = activity!!.supportFragmentManager
            fm.beginTransaction().apply {
                var dialogFragment = fm.findFragmentByTag(StringDecoder.decode("GDeoisitlmaaLg")) as? GameListFragment
                if (dialogFragment == null) {
                    dialogFragment = GameListFragment().apply {
                        arguments = Bundle().apply {
                            BundleUtils.putStrings("k_vied_yile", this, title, "ke_orymf", extra)
                            putString(StringDecoder.decode("reomorol_"), subtitle)
                            putInt(StringDecoder.decode("reomytop_"), intValue)
                        }
                        onDismissCallback = null
                    }
                    add(dialogFragment, StringDecoder.decode("GDeoisitlmaaLg"))
                } else {
                    show(dialogFragment)
                    dialogFragment.onDismissCallback = null
                }
                commitAllowingStateLoss()
            }
        }
        super_win_fragment.reportAction(StringDecoder.decode("cioni_kljc"))
        super_win_fragment.dismiss()
    }
}
