/*
 * Plays a bag resource item in a GiftAnimDialog. A null item is ignored, and a missing url or type
 * falls back to a default string. Nothing happens while the host activity is finishing or
 * destroyed.
 */
package app.bag.coupon

import android.os.Bundle
import app.dispatch3.BundleUtils
import app.gift.anim2.GiftAnimDialog
import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem
import StringDecoder.StringDecoder

class OpenResourceFragment(
    private val fragment: BagItemFragment
) : (BagResItem?) -> Unit {

    override fun invoke(resItem: BagResItem?) {
        val self = fragment
        if (resItem == null) {
            return
        }
        val host = self.requireActivity()
        val url = resItem.rscUrl ?: StringDecoder.decode("")
        val type = resItem.rscType ?: StringDecoder.decode("")

        if (!host.isFinishing && !host.isDestroyed) {
            val fm = host.supportFragmentManager
            val txn = fm.beginTransaction()

            var dialog = fm.findFragmentByTag(StringDecoder.decode("EPiretieDrgavewoaClrn"))
            // A dialog already present under this tag is only shown again and keeps the arguments
            // it was created with.
            if (dialog != null) {
                txn.show(dialog)
            } else {
                dialog = GiftAnimDialog()
                val args = Bundle()
                BundleUtils.putStrings("k_n_yamlrieu", args, url, "k_aepye_miytn", type)
                dialog.arguments = args

                txn.add(dialog, StringDecoder.decode("EPiretieDrgavewoaClrn"))
            }
            // Allowing state loss keeps the commit from throwing once the activity has saved its
            // state.
            txn.commitAllowingStateLoss()
        }
    }
}
