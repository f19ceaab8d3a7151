/*
 * Recognises a "home_page" value in the "paua_octa_ihstdn" extra, consumes that extra, logs an
 * event and reports the match in a ToggleState. It opens no screen itself.
 */
package app.intent

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.core4.Logger
import StringDecoder.StringDecoder
import two.ActivityIntentHandler
import two.ToggleState

/**
 * 首页通知栏跳转
 */
class HomePageHandler :
    ActivityIntentHandler {

    override suspend fun handleIntent(
        activity: AppCompatActivity,
        intent: Intent,
        isFromNotification: Boolean,
    ): ToggleState {
        // A missing extra compares as null and gives false.
        val isHomePage = intent.getStringExtra(StringDecoder.decode("paua_octa_ihstdn")) == "home_page"

        if (isHomePage) {
            intent.removeExtra(StringDecoder.decode("paua_octa_ihstdn"))

            Logger.logEvent(
                TAG,
                StringDecoder.decode("pe enostg asrhtepeanyaImt")
            )
        }

        // Logged on every call, whether or not the intent matched.
        Logger.d(
            TAG,
            StringDecoder.decode("cottxn e") + activity + StringDecoder.decode(" rstle u") + isHomePage
        )

        return ToggleState(StringDecoder.decode("meanohim_"), isHomePage)
    }

    companion object {
        private val TAG = StringDecoder.decode("MPfInNiaeoHiegnattitiemoatncon")
    }
}
