/*
 * Click handler for the IxreVioActivity close action. It posts an AppNotifyByH5Event only while
 * the activity is settling in, then sends an analytics event tagged with the activity's fromSource
 * and finishes the activity.
 */
package app.chat2

import android.view.View
import app.core4.Logger
import app.event2.EventBus
import app.analytics4.EventBuilder
import com.prirerex.lite.vibe.app.internal.activity.IxreVioActivity
import com.prirerex.lite.vibe.app.lib_commons.event.IxreVioFinishData
import com.prirerex.lite.vibe.app.lib_commons.event.AppNotifyByH5Event
import StringDecoder.StringDecoder
import log.api.Analytics

class IxreVioFinishClick(val activity: IxreVioActivity) : Function1<View?, Unit> {
    override fun invoke(it: View?) {
        Logger.d(StringDecoder.decode("AcrhcoedrRno"), StringDecoder.decode("rcdocravIBek"))
        // The notification carries IxreVioFinishData(0) and is posted only when isSettlingIn is
        // true. The analytics event and finish happen in every case.
        if (activity.isSettlingIn) {
            EventBus.post(AppNotifyByH5Event(StringDecoder.decode("aeonrodhr_ccr"), IxreVioFinishData(0)))
        }
        val event = EventBuilder(StringDecoder.decode("aetraocrndchc_roion_"))
        event.putParam(StringDecoder.decode("frmo"), activity.fromSource)
        event.putParam(StringDecoder.decode("et_netcnoavi"), StringDecoder.decode("cnealc"))
        Analytics.dispatchEvent(event, false, 3)
        activity.finish()
    }
}
