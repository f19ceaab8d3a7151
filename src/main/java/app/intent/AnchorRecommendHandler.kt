/*
 * Routes an anchor recommendation intent to a task launch. When the "etotiyo_ntfxic_aiteparn"
 * extra equals "hq_anchor_recommend", the id from a second extra is passed to AppHelper.launchTask
 * with ListType.Notification. The handled flag is then logged and returned in a ToggleState.
 */
package app.intent

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.calltask.ListType
import app.core4.Logger
import app.serialize.AppHelper
import StringDecoder.StringDecoder
import two.ActivityIntentHandler
import two.ToggleState

class AnchorRecommendHandler :
    ActivityIntentHandler {

    override suspend fun handleIntent(
        activity: AppCompatActivity,
        intent: Intent,
        isFromNotification: Boolean,
    ): ToggleState {
        // Any other value, or a missing extra, leaves anchorId null. A matching value with no id
        // extra also gives null.
        val anchorId = when (intent.getStringExtra(StringDecoder.decode("etotiyo_ntfxic_aiteparn"))) {
            "hq_anchor_recommend" -> intent.getStringExtra(StringDecoder.decode("erxeaitatgurt__d"))
            else -> null
        }
        // handled becomes true only when an id was found and launchTask has been called with it.
        val handled = anchorId?.let {
            AppHelper.launchTask(
                activity,
                it,
                ListType.Notification
            )
            true
        } ?: false
        Logger.d(TAG, StringDecoder.decode("itp tcrnee") + handled)
        return ToggleState(StringDecoder.decode("camondn_hmocer"), handled)
    }

    companion object {
        private val TAG = StringDecoder.decode("RdoitAiImrooNnnccfeienonnemhtactt")
    }
}
