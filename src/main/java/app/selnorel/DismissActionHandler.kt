/*
 * Handles a dialog's dismissal according to requestCode, casting target to the type that code
 * expects, so a mismatched pairing fails with a ClassCastException.
 */
package app.selnorel

import app.analytics4.EventBuilder as AnalyticsEvent
import android.content.DialogInterface
import StringDecoder.StringDecoder as StringCodec
import kotlin.jvm.internal.Ref
import app.message2.AnalyticsTracker

class DismissActionHandler(
    @JvmField val target: Any,
    @JvmField val requestCode: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        when (requestCode) {
            // Code 0: when listenerHandle is null, nothing is unregistered.
            0 -> (target as PremiumViewModel).listenerHandle?.unregister()
            else -> if (!(target as Ref.BooleanRef).element) {
                val event = AnalyticsEvent(StringCodec.decode("aat__itccnemoag"))
                event.putParam(StringCodec.decode("soinbcaut_"), StringCodec.decode("csoel"))
                AnalyticsTracker.track(event, false, 3)
            }
        }
    }
}
