package app.ui5

import CMT.e2
import Collections2.ListJoiner
import StringDecoder.StringDecoder
import app.calltask.ListType
import app.core4.ToastHelper
import app.listing.SettleFragment
import app.service.ServiceLocator
import anchor.proto.CalraVioData
import b7Z.FA
import b7Z.mu
import com.prirerex.lite.vibe.app.R
import com.luck.picture.lib.PictureCustomCameraActivity
import com.netease.nimlib.biz.stream.n
import com.netease.nimlib.notification.j
import com.netease.nimlib.util.f
import com.netease.nimlib.push.packet.b.c_2
import com.netease.nimlib.sdk.msg.model.IMMessage
import live.audit.LiveRoomActions
import android.view.View

/**
 * Members of [ItemEventDispatcher] moved unchanged here: they implement
 * only the header types `b7Z.mu`, `CMT.e2.eu`, `CMT.e2.e2_2`, `GqY.e2` and `com.netease.nimlib.util.f.a`, shrunk
 * library types declared nowhere, which were dropped from the class header. Nothing in the tree constructs the
 * dispatcher for these kinds (its one caller, CoinPayDialog, builds kind 4, a row tap): `mq` (a b7Z.FA curve),
 * `onClick` (PictureCustomCameraActivity), `p1` (SettleFragment's rows) and `transform` (nimlib `n`/`j`).
 * This file stays out of the build.
 */
internal class ItemEventDispatcherInternals(private val target: Any, private val type: Int) : mu,
    e2.eu, e2.e2_2, GqY.e2, f.a {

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
