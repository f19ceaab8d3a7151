/*
 * Skip-button handler that posts an app event carrying finish data with value 2. It then reports
 * an analytics event with the screen's source and finishes the activity.
 */
package app.chat2

import StringDecoder.StringDecoder as StringDecoder2
import android.view.View
import app.core4.Logger
import com.prirerex.lite.vibe.app.internal.activity.IxreVioActivity
import com.prirerex.lite.vibe.app.lib_commons.event.IxreVioFinishData
import com.prirerex.lite.vibe.app.lib_commons.event.AppNotifyByH5Event
import app.event2.EventBus as AppEventBus
import log.api.Analytics as EventReporter
import app.analytics4.EventBuilder as TrackEvent

class IxreVioSkipHandler(private val activity: IxreVioActivity) : (View) -> Unit {

    override fun invoke(p1: View) {
        Logger.d(StringDecoder2.decode("AcrhcoedrRno"), StringDecoder2.decode("skipBtn"))
        // The event is posted before finish is called, so it is sent while the activity is still
        // alive.
        AppEventBus.post(AppNotifyByH5Event(StringDecoder2.decode("aeonrodhr_ccr"), IxreVioFinishData(2)))
        val event = TrackEvent(StringDecoder2.decode("aetraocrndchc_roion_"))
        val fromKey = StringDecoder2.decode("frmo")
        event.put(fromKey, activity.fromSource)
        // Uses the same event name and source key as the next handler; only the action value
        // differs.
        event.put(StringDecoder2.decode("et_netcnoavi"), StringDecoder2.decode("skpi"))
        EventReporter.report(event)
        activity.finish()
    }
}
