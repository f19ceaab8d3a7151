/*
 * Close button handler for VipCardActivity that records a click event with the entry type's name
 * and then finishes the activity.
 */
package app.chat2

import android.view.View
import app.message2.AnalyticsTracker
import com.prirerex.lite.vibe.app.internal.activity.VipCardActivity
import StringDecoder.StringDecoder

class VipCardCloseClick(private val activity: VipCardActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        AnalyticsTracker.sendClickEvent(StringDecoder.decode("csoel"), activity.entryType.name, StringDecoder.decode(""))
        activity.finish()
    }
}
