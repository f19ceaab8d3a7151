/*
 * Opens VipCardActivity for a monthly card notice. It accepts either a "monthly_card" value in the
 * "paua_octa_ihstdn" extra or a "monthly_card_remind" value in the "etotiyo_ntfxic_aiteparn"
 * extra. Both branches start the activity with the same decoded argument and
 * EventScene.VipNotification. The match is returned in a ToggleState with no handled-flag log.
 */
package app.intent

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.core4.Logger
import com.prirerex.lite.vibe.app.internal.activity.VipCardActivity
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import StringDecoder.StringDecoder
import two.ActivityIntentHandler
import two.ToggleState

class MonthlyCardHandler :
    ActivityIntentHandler {

    override suspend fun handleIntent(
        activity: AppCompatActivity,
        intent: Intent,
        isFromNotification: Boolean,
    ): ToggleState {
        val handled = when {
            // This branch leaves its routing extra on the intent.
            intent.getStringExtra(StringDecoder.decode("paua_octa_ihstdn")) == "monthly_card" -> {
                VipCardActivity.Launcher.start(
                    activity,
                    StringDecoder.decode("8"),
                    EventScene.VipNotification
                )
                true
            }

            intent.getStringExtra(StringDecoder.decode("etotiyo_ntfxic_aiteparn")) == "monthly_card_remind" -> {
                // The extra is removed before the activity starts, so a later pass over this
                // intent won't reach this branch again.
                intent.removeExtra(StringDecoder.decode("etotiyo_ntfxic_aiteparn"))
                Logger.d(TAG, StringDecoder.decode("oMYE T_nHMOAe_pCRRN_DNFODRMIL"))
                VipCardActivity.Launcher.start(
                    activity,
                    StringDecoder.decode("8"),
                    EventScene.VipNotification
                )
                true
            }

            else -> false
        }
        return ToggleState(StringDecoder.decode("vi_rapdc"), handled)
    }
    companion object {
        private val TAG = StringDecoder.decode("VoittnCcnfeipoNatnidtarIi")
    }
}
