/*
 * Sends a greeting to one target user through the account API, reports the result to the host
 * fragment, and then, only if the greeted user is still the adapter's current user, updates the
 * swipe cards according to the response status. Build it with the target, the host fragment and
 * the user the cards show, then call the instance as a suspend function from a coroutine. Success
 * marks the user's greetingStatus and swaps the card's button for an animation view. Status 4061
 * hands the work to GreetingSender on the host's lifecycle scope. Other statuses and thrown
 * exceptions show an error toast.
 */
package app.valdazo

import StringDecoder.StringDecoder
import android.widget.ImageView
import androidx.lifecycle.coroutineScope
import api.gson.ServiceFactory
import app.api3.AccountApi
import app.core4.Logger
import app.core4.ToastHelper
import app.dialog.internal.ViewUtils
import app.logging.LogFormatter
import app.util7.GreetingHelper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.SayHiData
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.launch
import app.greeting.TokenSource

class GreetingSender2(
    private val sayHiTarget: UserInfo,
    private val host: ValdaZoFragment,
    private val greetedUser: UserInfo,
) {
    suspend operator fun invoke() {
        try {
            val accountApi = ServiceFactory.getService(AccountApi::class.java, true, true)
            val response = accountApi.sendGreeting(
                TokenSource.FromSayHiSwitch.key(),
                sayHiTarget.uid,
                GreetingHelper.hasPurchased()
            )

            // The report comes before the current-user check, so every response is reported even
            // after the user has swiped on.
            host.reportEvent(sayHiTarget.uid, response.status, response.msg)

            // Only touch the cards while the greeted user is still the current one
            if (greetedUser.uid != host.adapter.user?.uid) return

            if (response.isSuccess) {
                GreetingHelper.sendGreeting(
                    greetedUser.uid,
                    (response.data as SayHiData).content.orEmpty(),
                    TokenSource.FromSayHiSwitch
                )
                // The flag is written to the passed UserInfo instance itself, so any other holder
                // of that same object sees the change.
                greetedUser.greetingStatus = 1
                ToastHelper.showRes(R.string.j16)
                val container = host.swipeCardLayout
                // Child index 1 is taken as the top card. With fewer than two children getChildAt
                // returns null, and the null-safe calls then skip every view step.
                val topCard = container?.getChildAt(1)
                val topCardGreet = topCard?.findViewById<SVGAImageView>(R.id.h85)
                val topCardBtn = topCard?.findViewById<ImageView>(R.id.ofi)
                ViewUtils.makeInvisible(topCardBtn)
                ViewUtils.show(topCardGreet)
                // The animation call has its own catch. Without it, an exception would reach the
                // outer handler, which would show the error toast and report -100 after a success.
                try {
                    topCardGreet?.mq()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (response.status == 0) {
                Logger.log(StringDecoder.decode("MghanetcartmF"), StringDecoder.decode("st Ghn dsedsgnanereie"))
                ToastHelper.showRes(R.string.j16)
                // Status 0 shows the same toast as success but only changes the button image, and
                // greetingStatus stays unchanged.
                host.swipeCardLayout?.getChildAt(1)?.findViewById<ImageView>(R.id.ofi)?.setImageResource(R.mipmap.lis)
            } else if (response.status == 4061) {
                Logger.log(StringDecoder.decode("MghanetcartmF"), StringDecoder.decode("stietndigerilne Gm"))
                // A null uid is passed as an empty string. The launched job belongs to the host's
                // lifecycle, not to this call.
                val uid = greetedUser.uid ?: ""
                host.lifecycle.coroutineScope.launch {
                    GreetingSender(host, uid)()
                }
            } else {
                Logger.e(StringDecoder.decode("MghanetcartmF"), StringDecoder.decode("stle:ndagerifne Gi") + response.msg)
                ToastHelper.showRes(R.string.qxy)
            }
        } catch (e: Exception) {
            // This catches exceptions from the request and from the cast of response.data to
            // SayHiData. It shows the error toast and reports status -100 with the exception
            // message.
            LogFormatter.logError("steenircdxGti oe p:eengn", StringBuilder(), e, Logger, StringDecoder.decode("MghanetcartmF"))
            ToastHelper.showRes(R.string.qxy)
            host.reportEvent(sayHiTarget.uid, -100, e.message)
        }
    }
}
