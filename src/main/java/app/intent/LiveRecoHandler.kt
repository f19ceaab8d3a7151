/*
 * Handles live recommendation intents. A "reco_live" value in the "paua_octa_ihstdn" extra queues
 * an Outcome.Message2 carrying an avatar extra on the GameGuideController. Any other intent falls
 * through to handleLiveReco from LiveRecoHandlerBase, which checks the other routing extra.
 */
package app.intent

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.core4.Logger
import app.outcome.Outcome
import com.prirerex.lite.vibe.app.internal.dialog.GameGuideController
import StringDecoder.StringDecoder
import two.ToggleState

class LiveRecoHandler(private val mLiveRecoDialog: GameGuideController) : LiveRecoHandlerBase() {

    override suspend fun handleIntent(
        activity: AppCompatActivity,
        intent: Intent,
        isFromNotification: Boolean,
    ): ToggleState {
        // The extra is removed before the avatar check, so a missing avatar returns false but the
        // routing value is already gone.
        val handled = if (intent.getStringExtra(StringDecoder.decode("paua_octa_ihstdn")) == "reco_live") {
            intent.removeExtra(StringDecoder.decode("paua_octa_ihstdn"))
            val avatar = intent.getStringExtra(StringDecoder.decode("adnh_rcio"))

            avatar?.let {
                val dataMessage = Outcome.Message2(it)
                mLiveRecoDialog.enqueueEvent(dataMessage)
                true
            } ?: false
        } else handleLiveReco(activity, intent)

        Logger.d(TAG, StringDecoder.decode("itp tcrnee") + handled)
        return ToggleState(StringDecoder.decode("moielcee_a_dvnmminr"), handled)
    }

    companion object {
        private val TAG = StringDecoder.decode("RdincvanLcteomiofmiieItottnenNe")
    }
}
