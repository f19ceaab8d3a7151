/*
 * Forwards a generic push payload to SplashNavigator when either the type extra or the source
 * extra equals "common_push". It then clears the consumed extras so the intent is not replayed,
 * and logs the outcome and returns it in a ToggleState.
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
 * 通用消息推送处理
 */
class CommonPushHandler : ActivityIntentHandler {

    override suspend fun handleIntent(
        activity: AppCompatActivity,
        intent: Intent,
        isNewIntent: Boolean
    ): ToggleState {
        val pushType = intent.getStringExtra(StringDecoder.decode("paua_octa_ihstdn"))
        val source = intent.getStringExtra(StringDecoder.decode("etotiyo_ntfxic_aiteparn"))
        val handled = if (pushType == "common_push" || source == "common_push") {
            // The payload extra is read before it is removed, after handlePush, so SplashNavigator
            // still receives it.
            intent.removeExtra(StringDecoder.decode("paua_octa_ihstdn"))
            val data = intent.getStringExtra(StringDecoder.decode("evetaiapnlgxdt_ai_knere"))
            SplashNavigator.handlePush(activity, data)
            intent.removeExtra(StringDecoder.decode("evetaiapnlgxdt_ai_knere"))
            true
        } else {
            false
        }

        Logger.ErrorLogger.d(StringDecoder.decode("CsctnfnPatoIhnNnioooiemitmtu"), StringDecoder.decode("itp tcrnee") + handled)
        return ToggleState(StringDecoder.decode("cmoonm"), handled)
    }
}
