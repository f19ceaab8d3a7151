/*
 * Sends one analytics event when the given intent carries a string extra equal to an expected
 * value; any other intent, or a null one, is ignored. The elapsed time is logged in milliseconds
 * and whole minutes, then sent through EventBuilder and Analytics with an id read from the same
 * intent.
 */
package app.analytics3

import android.content.Intent
import app.core4.Logger
import app.analytics4.EventBuilder
import log.api.Analytics
import StringDecoder.StringDecoder as StringDecoder2

internal object CallDurationTracker {
    /** The value NotifyService reads before building its notification (it uses nothing else of it; nothing in the tree gives another). */
    const val DEFAULT_FLAG = 0

    /**
     * Captured once, when the object is first initialized, so every duration is measured from that
     * moment rather than from a per-call start.
     */
    val startTime = System.currentTimeMillis()

    fun logCallDuration(intent: Intent?) {
        intent?.let {
            val callSuccess = StringDecoder2.decode("kvieea-elp") == it.getStringExtra(StringDecoder2.decode("ntmit_cioroinoffa"))
            if (callSuccess) {
                val endTime = System.currentTimeMillis()
                Logger.log(StringDecoder2.decode("dleK-eAevpqi"), StringDecoder2.decode("iesAoeleKpvrFim=") + callSuccess + "," + endTime)
                val durationMillis = endTime - startTime
                // Integer division drops the remainder, so 125000 ms gives 2 minutes and anything
                // under 60000 ms gives 0.
                val durationMinutes = durationMillis / (60 * 1000)
                Logger.log(StringDecoder2.decode("dleK-eAevpqi"), "omTei=ilenn" + durationMillis + ",=scdneso" + durationMinutes + ",=saTttsr" + startTime)
                // When the extra is missing, a fixed decoded default is sent instead, so this
                // parameter is never null.
                val friendUid = it.getStringExtra(StringDecoder2.decode("ntmirfoai_iitcnu_oof")) ?: StringDecoder2.decode("odl")
                val timeBucket = StringDecoder2.decode("ccikl")

                val eventMain = EventBuilder(StringDecoder2.decode("ptcmtnnoorinaiteefina_"))
                eventMain.putParam("et_netcnoavi", timeBucket)
                eventMain.putParam("oi_eteilmnn", durationMinutes.toString())
                eventMain.putParam(StringDecoder2.decode("stlu_yie"), friendUid)
                Analytics.send(eventMain, false, 3)
            }
        }
    }
}
