/*
 * Forwards relation message intents to SplashNavigator. A "relation_message" value in either
 * routing extra triggers navigation with the string from a third extra. Afterwards, that third
 * extra and the "paua_octa_ihstdn" extra are removed. A match in either routing extra is enough,
 * and the other may be absent.
 */
package app.intent

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.core4.Logger
import app.util7.SplashNavigator
import StringDecoder.StringDecoder
import two.ActivityIntentHandler
import two.ToggleState

/**
 * 走马灯 关注 通知栏
跳转关注的Action
 */
class RelationMessageHandler :
    ActivityIntentHandler {

    override suspend fun handleIntent(
        activity: AppCompatActivity,
        intent: Intent,
        isFromNotification: Boolean,
    ): ToggleState {
        val redirectType = intent.getStringExtra(StringDecoder.decode("paua_octa_ihstdn"))
        val redirectTarget = intent.getStringExtra(StringDecoder.decode("etotiyo_ntfxic_aiteparn"))

        val handled = if (redirectType == "relation_message" || redirectTarget == "relation_message") {

            // Only this routing extra is removed; the "etotiyo_ntfxic_aiteparn" extra stays on the
            // intent.
            intent.removeExtra(StringDecoder.decode("paua_octa_ihstdn"))
            // The value is read before navigate and removed only after it, because navigate
            // receives the value itself. It is null if the extra is absent.
            val extra = intent.getStringExtra(StringDecoder.decode("evetaiapnlgxdt_ai_knere"))

            SplashNavigator.instance.navigate(activity, extra)
            intent.removeExtra(StringDecoder.decode("evetaiapnlgxdt_ai_knere"))
            true
        } else false
        Logger.d(TAG, StringDecoder.decode("itp tcrnee") + handled)
        return ToggleState(StringDecoder.decode("r_eetgsnomaalsie"), handled)
    }



    companion object {
        private val TAG = StringDecoder.decode("RMoiteiIteoaNnnclfeiongsneiatastt")
    }
}
