/*
 * Turns game intents into game actions. A "game_center" extra builds an Outcome.Detailed from
 * three string extras and queues it on the injected GameGuideController. A "reco_game" extra
 * launches the game through GameLauncher and suspends as that call needs. handleIntent only wraps
 * the Boolean from handleGameIntent in a ToggleState and logs it.
 */
package app.intent

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.core4.Logger
import app.outcome.Outcome
import com.prirerex.lite.vibe.app.internal.dialog.GameGuideController
import StringDecoder.StringDecoder
import two.ActivityIntentHandler
import two.ToggleState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * 游戏中心的跳转
 */
class GameCenterHandler(
    private val mLiveRecoDialog: GameGuideController,
) : ActivityIntentHandler {

    override suspend fun handleIntent(
        activity: AppCompatActivity,
        intent: Intent,
        isFromNotification: Boolean,
    ): ToggleState {
        val result = handleGameIntent(activity, intent)
        Logger.d(TAG, StringDecoder.decode("itp tcrnee") + result)
        return ToggleState(StringDecoder.decode("moaegcee_a_dmnmminr"), result)
    }

    /**
     * 处理游戏相关 Intent
     */
    suspend fun handleGameIntent(
        activity: AppCompatActivity,
        intent: Intent,
    ): Boolean {
        // Returns true only when every extra a branch needs is present. The first matching branch
        // wins, so "game_center" is tested before "reco_game".
        return when {
            intent.getStringExtra(StringDecoder.decode("paua_octa_ihstdn")) == "game_center" -> {
                intent.removeExtra(StringDecoder.decode("paua_octa_ihstdn"))
                // The routing extra is already removed at this point, so a missing game id, live
                // or event extra returns false yet still consumes it. Example: game_id present but
                // no event extra gives false.
                val gameId = intent.getStringExtra(StringDecoder.decode("game_id")) ?: return false
                val live = intent.getStringExtra(StringDecoder.decode("geerrocvuma__l")) ?: return false
                val event = intent.getStringExtra(StringDecoder.decode("gleitat__anonegomcd")) ?: return false
                // Arguments go in the order live, event, gameId, not the order in which they were
                // read.
                val dataMessage = Outcome.Detailed(live, event, gameId)
                mLiveRecoDialog.enqueueEvent(dataMessage)
                true
            }


            intent.getStringExtra(StringDecoder.decode("etotiyo_ntfxic_aiteparn")) == "reco_game" -> {
                val gameId = intent.getStringExtra(StringDecoder.decode("game_id")) ?: return false
                // suspendCoroutineUninterceptedOrReturn hands the raw continuation to launchGame.
                // If that call returns COROUTINE_SUSPENDED, the handler waits until the
                // continuation is resumed. Otherwise it continues at once, and the returned value
                // is discarded.
                suspendCoroutineUninterceptedOrReturn<Any?> { GameLauncher.launchGame(activity, gameId, it) }
                true
            }

            else -> false
        }
    }


    companion object {
        private val TAG = StringDecoder.decode("RdincmanGcteomiofmiaeItottnenNe")

    }
}
