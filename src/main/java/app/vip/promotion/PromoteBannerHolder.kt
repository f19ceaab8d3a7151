/*
 * A view controller holding two integers read lazily from KvStore, whose attach, bind and detach
 * hooks are empty.
 */
package app.vip.promotion

import StringDecoder.StringDecoder
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ui12.KvStore
import app.ui14.ViewController

class PromoteBannerHolder(view: View, owner: LifecycleOwner) : ViewController(view, owner, true) {
    object GiftTitleProvider : Function0<Int> {
        override fun invoke(): Int =
            KvStore.getInt(StringDecoder.decode("r_fgspg_aoehnterc_etgrcoemr_gipii"))
    }

    object DecorationTitleProvider : Function0<Int> {
        override fun invoke(): Int =
            KvStore.getInt(StringDecoder.decode("r_flcptip_t_arghiatom_nooieglce"))
    }

    /**
     * Each lazy calls its provider once, on the first read of value, then keeps that integer, so
     * later KvStore changes go unseen.
     */
    val titleProvider: Lazy<Int> = lazy(GiftTitleProvider)
    val subtitleProvider: Lazy<Int> = lazy(DecorationTitleProvider)

    companion object {
        // Shared by every instance through the companion.
        var sharedFlag = false
    }

    override fun onAttached() {
    }

    override fun onViewBound(view: View) {
    }

    override fun onDetached() {
    }
}
