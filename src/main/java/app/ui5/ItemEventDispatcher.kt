package app.ui5

import CMT.e2
import app.service.ServiceLocator
import Collections2.ListJoiner
import StringDecoder.StringDecoder
import app.analytics4.EventBuilder
import app.calltask.ListType
import app.coin.dialog.CoinPayDialog
import app.core4.ToastHelper
import app.selnorel.PhotoWallFilterPanel
import app.listing.SettleFragment
import anchor.proto.CalraVioData
import b7Z.FA
import b7Z.mu
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.PayDialogLayoutBean
import com.luck.picture.lib.PictureCustomCameraActivity
import com.netease.nimlib.biz.stream.n
import com.netease.nimlib.notification.j
import com.netease.nimlib.util.f
import com.netease.nimlib.push.packet.b.c_2
import com.netease.nimlib.sdk.msg.model.IMMessage
import live.audit.LiveRoomActions
import log.api.Analytics
import android.view.View

/**
 * Shared listener that dispatches each event to its target `Any`, chosen by [type].
 */
public class ItemEventDispatcher(private val target: Any, private val type: Int) : mu,
    e2.eu, e2.e2_2, GqY.e2, f.a, app.adapter.ContentAdapterBase.Listener {

    // A row tap on a ContentAdapterBase list (CoinPayDialog's products) goes the same way as oN's.
    override fun onItemClick(adapter: app.adapter.ContentAdapterBase?, view: View?, position: Int) {
        oN(null, view, position)
    }

    override fun mq(value: Double): Double {
        // This method works only when target is an FA; any other target throws ClassCastException.
        val cs = target as FA
        // Two pieces split at oN * jf. Above it, the power curve is inverted; below it, value is
        // divided by jf. With h1 = 2, fE = 0, cv = 1 and value 9: (9^0.5 - 0) / 1 = 3.
        return if (value >= cs.oN * cs.jf) {
            (Math.pow(value, 1.0 / cs.h1) - cs.fE) / cs.cv
        } else {
            value / cs.jf
        }
    }

    override fun oN(e: e2?, view: View?, i: Int) {
        val t = type
        val target = target
        // Type 3 goes to the filter panel; every other type treats target as a CoinPayDialog.
        when (t) {
            3 -> {
                val fa = target as PhotoWallFilterPanel
                fa.onFilterSelected(4, i)
            }
            else -> {
                target as CoinPayDialog
                target.productAdapter?.let { adapter ->
                    val best = adapter.bestOfferPosition
                    adapter.bestOfferPosition = i
                    // The range checks skip notification for -1 or stale positions.
                    if (best in 0 until adapter.wP.size) {
                        adapter.notifyItemChanged(best)
                    }
                    val size = adapter.wP.size
                    if (i in 0 until size) {
                        adapter.notifyItemChanged(i)
                    }
                }
                val wP = target.productAdapter?.wP
                val payDialogLayoutBean = if (wP != null) {
                    // An out-of-range position gives null, so the buy button is bound with no
                    // product.
                    ListJoiner.getOrNull(i, wP) as PayDialogLayoutBean?
                } else {
                    null
                }
                val product = payDialogLayoutBean?.product
                target.bindBuyButton(product)
                Analytics.EventDispatcher.track(
                    EventBuilder(StringDecoder.decode("vmws_tieieil_t")),
                    false,
                    3
                )
                // Extra rewards are bound only when a product exists.
                product?.let { p ->
                    target.bindExtraRewards(i, p)
                }
            }
        }
    }

    /**
     * Works only when target is a PictureCustomCameraActivity.
     */
    override fun onClick() {
        (target as PictureCustomCameraActivity).onBackPressed()
    }

    override fun p1(e: e2, view: View, i: Int) {
        target as SettleFragment
        when (view.id) {
            R.id.hpp -> {
                // Items that are not CalraVioData are ignored.
                val o = ListJoiner.getOrNull(i, e.wP)
                val go = if (o is CalraVioData) o else null
                if (go != null) {
                    // These three anchor types get a toast instead of a user page.
                    if (go.utype == "t_anchor" || go.utype == "c_anchor" || go.utype == "l_anchor") {
                        ToastHelper.show(StringDecoder.decode("Mgnsasec\u2019dbh aeseengnowltlasio n  ewrit"))
                    } else {
                        val l = ServiceLocator.get(LiveRoomActions::class.java)
                        l.openUserPage(
                            target.requireActivity(),
                            go.uid.toString(),
                            StringDecoder.decode("LElaldevnCi"),
                            StringDecoder.decode("LElaldevnCi")
                        )
                    }
                }
            }
            R.id.ivAvatar -> {
                val o = ListJoiner.getOrNull(i, e.wP)
                val go = if (o is CalraVioData) o else null
                if (go != null) {
                    val l = ServiceLocator.get(LiveRoomActions::class.java)
                    val activity = target.hostActivity
                    l.openUserCard(activity, go.uid.toString(), ListType.LiveEndCall)
                }
            }
        }
    }

    override fun transform(value: Any?): Any? {
        val t = type
        val target = target
        // Type 6 pairs an ArrayList with a c_2 value; any other type needs an IMMessage list and
        // an IMMessage value.
        return when (t) {
            6 -> n.cv((target as ArrayList<*>), value as c_2)
            else -> j.cv((target as MutableList<IMMessage>), value as IMMessage)
        }
    }
}
