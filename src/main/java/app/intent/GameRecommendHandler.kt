/*
 * Starts a recommended game when the source extra equals "reco_game" and a game id is present. The
 * boolean outcome is logged together with the activity and wrapped in a ToggleState.
 */
package app.intent

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.core4.Logger
import StringDecoder.StringDecoder
import two.ActivityIntentHandler
import two.ToggleState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * 游戏推荐
 */
class GameRecommendHandler : ActivityIntentHandler {

    suspend fun handleRecommendGame(activity:AppCompatActivity, intent: Intent):Boolean{
        if (intent.getStringExtra(StringDecoder.decode("etotiyo_ntfxic_aiteparn")) != "reco_game"){
            return false
        }
        // If the source matched but the game id is missing, handling ends with false and no game
        // is started.
        val gameId = intent.getStringExtra(StringDecoder.decode("game_id")) ?: return false
        //开始游戏
        suspendCoroutineUninterceptedOrReturn<Any?> { GameLauncher.launchGame(activity, gameId, it) }
        return true
    }

    override suspend fun handleIntent(
        activity: AppCompatActivity,
        intent: Intent,
        isNewIntent: Boolean
    ): ToggleState {
        val handled = handleRecommendGame(activity, intent)
        Logger.ErrorLogger.d(StringDecoder.decode("RdincmanGcteomiofmiaeItottnenNe"), "$activity" + StringDecoder.decode(" rstle u") + handled)
        return ToggleState(StringDecoder.decode("drdamecmofn_uageteml_e"), handled)
    }
}
