/*
 * Opens a chat session from a notification intent. It needs a non-empty session id; without one,
 * nothing happens and the result is false. For the two summon-bell scenes it first sends an
 * analytics event. It then picks the destination by session type: Team sessions go to
 * GroupChatActivity, and every other type goes to LiveRoomLauncher. The result is logged and
 * returned in a ToggleState.
 */
package app.intent

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.anchor.LiveRoomLauncher
import app.calltask.ListType
import app.core4.Logger
import app.message2.AnalyticsTracker
import app.util7.SummonManager
import com.prirerex.lite.vibe.app.thirdlib.nimsdk.activity.GroupChatActivity
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import StringDecoder.StringDecoder
import entry.ChatEntry as LaunchSource
import two.ActivityIntentHandler
import two.ToggleState

/**
 * 消息
 */
class ChatSessionHandler : ActivityIntentHandler {

    override suspend fun handleIntent(
        activity: AppCompatActivity,
        intent: Intent,
        isNewIntent: Boolean
    ): ToggleState {
        val sessionId = if (intent.hasExtra(StringDecoder.decode("etotiyo_ntfxic_aiteparn"))) {
            intent.getStringExtra(StringDecoder.decode("erxeaitatgurt__d"))
        } else {
            null
        }
        // An empty string is treated like a missing id, so "" gives handled = false and nothing is
        // launched.
        val cleanedSessionId = sessionId?.takeIf { it.isNotEmpty() }

        val handled = if (cleanedSessionId != null) {
            val certification = if (intent.hasExtra(StringDecoder.decode("ees_certnax"))) {
                intent.getStringExtra(StringDecoder.decode("ees_certnax"))
            } else {
                StringDecoder.decode("")
            }
            // Scenes other than the two summon-bell values, including a null scene, skip
            // analytics, but the session is still launched below.
            when (certification) {
                "scene_summon_bell_gift" -> {
                    if (intent.hasExtra(StringDecoder.decode("eorrni_cutx_al"))) {
                        // The tag is stored globally on SummonManager. A null extra is replaced by
                        // the decoded default rather than stored as null.
                        SummonManager.summonTag = intent.getStringExtra(StringDecoder.decode("eorrni_cutx_al")) ?: StringDecoder.decode("")
                        AnalyticsTracker.RequestSender.sendPairThirtyOne(StringDecoder.decode("ccikl"), cleanedSessionId)
                    }
                }

                "scene_summon_bell_online" -> {
                    AnalyticsTracker.RequestSender.sendTripleTwentyFive(StringDecoder.decode("ccikl"), StringDecoder.decode("out_app"), cleanedSessionId)
                }
            }
            val launchSource = LaunchSource.Notification
            // A missing extra or an unknown numeric value (typeOfValue returning null) falls back
            // to P2P. Only an explicit Team value reaches the group screen.
            val sessionType = SessionTypeEnum.typeOfValue(
                intent.getIntExtra(StringDecoder.decode("espeeirtos_s_txnay"), SessionTypeEnum.P2P.value)
            ) ?: SessionTypeEnum.P2P
            if (sessionType == SessionTypeEnum.Team) {
                GroupChatActivity.Launcher.start(activity, cleanedSessionId, launchSource)
            } else {
                LiveRoomLauncher.launchRoom(
                    activity,
                    cleanedSessionId,
                    launchSource,
                    ListType.Notification, null, null, 0x30
                )
            }
            true
        } else {
            false
        }
        Logger.ErrorLogger.d(StringDecoder.decode("FNtnkiaincnaIttafblocetilo"), StringDecoder.decode("itp tcrnee") + handled)
        return ToggleState(StringDecoder.decode("falcalkb"), handled)
    }
}
