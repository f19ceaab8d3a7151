/*
 * Provides shared room-opening logic for intents whose "etotiyo_ntfxic_aiteparn" extra is
 * "reco_live". With both a room id and a uid, it opens the room directly. With only a uid, it
 * fetches guide data on the IO dispatcher and opens the room named in the result. Subclasses call
 * handleLiveReco from their own handleIntent.
 */
package app.intent

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import api.gson.Result2
import app.api.gson.handleResult
import app.core4.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import StringDecoder.StringDecoder
import two.ActivityIntentHandler
import two.ScreenNavigator

abstract class LiveRecoHandlerBase : ActivityIntentHandler {
    /**
     * Returns false only when the routing value doesn't match; every other path returns true,
     * including a blank uid and a failed fetch. Example: rid = "" and uid = "42" skips the direct
     * open and goes on to the fetch.
     */
    suspend fun handleLiveReco(
        activity: AppCompatActivity,
        intent: Intent,
    ): Boolean {
        if (intent.getStringExtra(StringDecoder.decode("etotiyo_ntfxic_aiteparn")) != "reco_live") {
            return false
        }
        val rid = intent.getStringExtra(StringDecoder.decode("evaxi_drilte_"))
        val uid = intent.getStringExtra(StringDecoder.decode("ev__earidwertloiu_xn"))
        if (!rid.isNullOrBlank() && !uid.isNullOrBlank()) {
            ScreenNavigator.openScreen(
                activity = activity,
                ev = uid,
                rid = rid,
                fromSuperWin = false
            )
            return true
        }
        // Reached when rid or uid is blank. A blank uid ends here with only an error log and no
        // screen.
        if (uid.isNullOrBlank()) {
            Logger.e(TAG, StringDecoder.decode("rrdudnim Iee l eniwehnvtdc dirwIt avemo ceeoo"))
            return true
        }

        // No room id in the intent: fetch the guide data for this uid, then open its live room
        val result = withContext(Dispatchers.IO) {
            // Only the fetch runs on Dispatchers.IO. withContext returns to the caller's
            // dispatcher before openScreen is called.
            recommendResponse(uid)
        }
        // handleResult receives every result, success or failure, before the branch below.
        handleResult(result)
        when (result) {
            is Result2.Success -> {
                val guide = result.data
                Logger.d(TAG, StringDecoder.decode("glesRsRLsceot lecceavicue"))
                // Owner uid, live id and reportExt all come from the fetched guide, not from the
                // intent.
                ScreenNavigator.openScreen(
                    activity = activity,
                    ev = guide.ownerUid,
                    rid = guide.liveID,
                    fromSuperWin = false,
                    reportExt = guide.reportExt
                )
            }

            is Result2.Failure -> {
                Logger.e(
                    TAG,
                    StringDecoder.decode("gleel eclaacie voeRRiruLtf") + result.exception.message
                )
            }
        }
        return true
    }

    /**
     * This companion is private to the class, so subclasses keep their own TAG.
     */
    private companion object {
        private val TAG = StringDecoder.decode("RdincvanLcteomiofmiieItottnenNe")
    }
}
