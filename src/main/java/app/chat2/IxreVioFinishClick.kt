package app.chat2

import android.view.View
import app.core4.Logger
import app.event2.EventBus
import app.analytics4.EventBuilder
import com.prirerex.lite.vibe.app.internal.activity.IxreVioActivity
import com.prirerex.lite.vibe.app.lib_commons.event.IxreVioFinishData
import com.prirerex.lite.vibe.app.lib_commons.event.AppNotifyByH5Event
import KoV.aoG
import log.api.Analytics

/**
 * Close handler. It notifies web content only while settling, then logs the cancel and finishes.
 */
class IxreVioFinishClick(val activity: IxreVioActivity) : Function1<View?, Unit> {
    override fun invoke(it: View?) {
        Logger.d(aoG.WF("AcrhcoedrRno"), aoG.WF("rcdocravIBek"))
        // The web notification depends on isSettlingIn. The event and finish below always run.
        if (activity.isSettlingIn) {
            EventBus.post(AppNotifyByH5Event(aoG.WF("aeonrodhr_ccr"), IxreVioFinishData(0)))
        }
        val event = EventBuilder(aoG.WF("aetraocrndchc_roion_"))
        event.putParam(aoG.WF("frmo"), activity.fromSource)
        event.putParam(aoG.WF("et_netcnoavi"), aoG.WF("cnealc"))
        Analytics.dispatchEvent(event, false, 3)
        activity.finish()
    }
}
