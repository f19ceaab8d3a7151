/*
 * Opens the room named in a "start_live_anchor" intent through ScreenNavigator.openScreen with
 * fromSuperWin false, and returns the match in a ToggleState.
 */
package app.intent

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.core4.Logger
import StringDecoder.StringDecoder
import two.ActivityIntentHandler
import two.ScreenNavigator
import two.ToggleState

/**
跳转开播确认是否跳转Action
 */
class StartLiveAnchorHandler :
    ActivityIntentHandler {
    override suspend fun handleIntent(
        activity: AppCompatActivity,
        intent: Intent,
        isFromNotification: Boolean,
    ): ToggleState {
        val handled =
            if (intent.getStringExtra(StringDecoder.decode("etotiyo_ntfxic_aiteparn")) == "start_live_anchor") {
                val extra = intent.getStringExtra(StringDecoder.decode("evaxi_drilte_"))
                // The user id is read from the same key AnchorRecommendHandler uses for its anchor
                // id, while the room id key matches ShareRoomsHandler. Both ids are passed
                // unchecked and may be null.
                ScreenNavigator.openScreen(
                    activity = activity,
                    ev = intent.getStringExtra(StringDecoder.decode("erxeaitatgurt__d")),
                    rid = extra,
                    fromSuperWin = false
                )
                true
            } else false
        Logger.d(TAG, StringDecoder.decode("itp tcrnee") + handled)
        return ToggleState(StringDecoder.decode("sviea_ttlr"), handled)
    }

    companion object {
        private val TAG = StringDecoder.decode("SeaeicnNoritfaivtnittnLtIot")
    }
}
