/*
 * Handles a tap on the profile rank entry. Other users' profiles with no rank info, or with
 * showRank off, get a toast and stop, while the current user's profile always goes on. Anchors
 * open the top-fans rank page and everyone else opens the top-idol page. Each path first reports
 * an event carrying an environment tag and the user's stat role, then starts the activity with the
 * uid as an extra.
 */
package app.profile4

import android.content.Intent
import android.view.View
import app.device.util.AppUtils
import app.analytics4.EventBuilder
import app.core4.ToastHelper
import log.api.Analytics as EventReporter
import params.EventParams
import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.user.UserTopFansRankActivity
import com.prirerex.lite.vibe.app.internal.activity.user.UserTopIdolRankActivity

class RankPageClick(private val fragment: UserProfileFragment) : Function1<View, Unit> {
    override fun invoke(p1: View) {

        val ui = fragment.userInfo
        val rank = ui?.userRankInfo
        // Example: your own profile with a null userRankInfo passes this check, because
        // isCurrentUser() is true.
        if ((ui == null || rank == null || !rank.showRank) && !fragment.isCurrentUser()) {
            ToastHelper.show(R.string.jrt)
            return
        }
        // The anchor flag is read from userInfo again, so a null userInfo on your own profile
        // takes the else branch.
        if (fragment.userInfo?.isAnchor == true) {
            val event = EventBuilder(StringDecoder2.decode("pppfssgneoo_iafret_l_a"))
            EventParams.putPair("et_netcnoavi", event, StringDecoder2.decode("ccikl"), "roel", AppUtils.getEnvTag())
            event.putParam(
                StringDecoder2.decode("to_tregrlea"),
                fragment.userInfo?.statUserRole ?: StringDecoder2.decode("")
            )
            EventReporter.report(event)
            fragment.requireActivity().startActivity(
                Intent(
                    fragment.requireActivity(), UserTopFansRankActivity::class.java
                ).putExtra(
                    StringDecoder2.decode("tdagUtrie"), fragment.userInfo?.uid ?: StringDecoder2.decode("")
                )
            )
        } else {
            // Fills the event the same way as the anchor branch; only the event name and the
            // target activity differ.
            val event = EventBuilder(StringDecoder2.decode("pppfslgoeoo_idiret_l_a"))
            EventParams.putPair("et_netcnoavi", event, StringDecoder2.decode("ccikl"), "roel", AppUtils.getEnvTag())
            event.putParam(
                StringDecoder2.decode("to_tregrlea"),
                fragment.userInfo?.statUserRole ?: StringDecoder2.decode("")
            )
            EventReporter.report(event)
            fragment.requireActivity().startActivity(
                Intent(
                    fragment.requireActivity(), UserTopIdolRankActivity::class.java
                ).putExtra(
                    StringDecoder2.decode("tdagUtrie"), fragment.userInfo?.uid ?: StringDecoder2.decode("")
                )
            )
        }


    }
}
