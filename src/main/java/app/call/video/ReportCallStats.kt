/*
 * A callback that reports call status, reshows the fragment's views and forwards an event. It then
 * logs and dispatches an analytics event with call identifiers and two elapsed times, one since
 * the fragment was created and one since its last update.
 */
package app.call.video

import app.analytics4.EventBuilder
import app.core4.Logger
import log.api.Analytics
import StringDecoder.StringDecoder as StringDecoder2

class ReportCallStats(private val callSession: VideoCallFragment) : () -> Unit {

    override fun invoke() {

        val session = callSession

        VideoCallFragment.reportCallStatus(session, true)
        session.showViews()
        session.forwardEvent(StringDecoder2.decode("as_rurhceon"), StringDecoder2.decode("ferrisemiVFotad"), true)
        // One timestamp feeds both intervals, so they are measured from the same instant.
        val now = System.currentTimeMillis()
        val sinceCreated = now - session.createdTime
        val sinceUpdate = now - session.lastUpdateTime
        Logger.log(
            VideoCallFragment.category,
            StringDecoder2.decode("oeed=mFariuidtRmFrnatrVonose,etio") + sinceCreated +
                StringDecoder2.decode(",rtiDh=nortaeou") + sinceUpdate
        )
        val event = EventBuilder(StringDecoder2.decode("csa__mfritallrfe"))
        // The call manager is re-read for each parameter and may be null. Where toString() follows
        // the null-safe chain, the parameter becomes the text "null"; otherwise null itself is
        // passed.
        val manager2 = session.callManager
        event.putParam(
            StringDecoder2.decode("c_atgdlli_a"),
            manager2?.extraInfo?.callTagId.toString()
        )
        val manager3 = session.callManager
        event.putParam(StringDecoder2.decode("chat_id"), manager3?.chatId)
        val manager4 = session.callManager
        event.putParam(StringDecoder2.decode("tiudrtea_g"), manager4?.peerUid)
        val manager5 = session.callManager
        event.putParam(StringDecoder2.decode("iiocmgi_nns"), manager5?.isCaller.toString())
        // Both elapsed times are sent as decimal millisecond strings.
        event.putParam(StringDecoder2.decode("gtdefai__efr_ntmauosrirt"), sinceCreated.toString())
        event.putParam(StringDecoder2.decode("jruidi_aotnodet_e_nornr"), sinceUpdate.toString())
        Analytics.EventDispatcher.dispatchEvent(event, false, 3)
    }
}
