/*
 * Builds sampled analytics events from a name and string arguments and sends them through
 * EventBuilder. Both senders use a send rate of 100 percent, lowered to 5 for the name "show", and
 * then send when Random.nextInt(100) falls below the rate, with 100 skipping the draw. A dropped
 * event only writes a debug log line. logEvent forwards to logFullEvent with a decoded empty
 * literal as the fourth argument. Parameter pairs are written with MapPrinter.setTwoEncoded, whose
 * key arguments are passed as plain literals, while other keys go through StringDecoder2.decode.
 */
package app.analytics4

import StringDecoder.StringDecoder as StringDecoder2
import app.core4.Logger
import app.util.text.MapPrinter
import kotlin.random.Random

object EventLogger {
    fun logEvent(name: String?, param1: String?, param2: String?, param3: String?) {
        logFullEvent(name, param1, param2, param3, StringDecoder2.decode(""))
    }
    
    fun logSimpleEvent(name: String?, param1: String?, param2: String?) {
        var percentage = 100
        // Only the exact name "show" is sampled; every other name, including null, keeps the
        // default rate.
        if (name == "show") {
            percentage = 5
        }
        
        // Events are sampled: sent always at 100, never at 0, otherwise by chance
        val value = percentage.coerceIn(0, 100)
        if (value != 0) {
            if (value == 100) {
                val event = EventBuilder(StringDecoder2.decode("levnaeyrige__tm"))
                MapPrinter.setTwoEncoded(
                    "tyep",
                    event,
                    name,
                    "reomytop_",
                    param1)
                event.putParam(StringDecoder2.decode("regmo_mdiao_"), param2)
                if (percentage < 100) {
                    event.putParam(StringDecoder2.decode("percent"), percentage.toString())
                }
                event.send()
                // Returning here means the debug line below runs only for dropped events.
                return
            } else {
                // Example: with rate 5, nextInt(100) gives 0 to 99 and only 0 through 4 pass, so
                // about one call in twenty is sent.
                val randomValue = Random.nextInt(100)
                if (randomValue < value) {
                    // Builds the same event as the always-send branch, so key changes must be made
                    // in both.
                    val event2 = EventBuilder(StringDecoder2.decode("levnaeyrige__tm"))
                    MapPrinter.setTwoEncoded(
                        "tyep",
                        event2,
                        name,
                        "reomytop_",
                        param1)
                    event2.putParam(StringDecoder2.decode("regmo_mdiao_"), param2)
                    if (percentage < 100) {
                        event2.putParam(StringDecoder2.decode("percent"), percentage.toString())
                    }
                    event2.send()
                    return
                }
            }
        }
        // Reached only when sampling dropped the event.
        Logger.d(StringDecoder2.decode("DptoteRixEagtrnre"), 
            StringDecoder2.decode("dleset ednvim_raiayrgc_"))
    }
    
    /**
     * Lets Java callers call this on EventLogger directly instead of through INSTANCE.
     */
    @JvmStatic
    fun logFullEvent(name: String?, param1: String?, param2: String?, param3: String?, param4: String?) {
        var percentage = 100
        if (name == "show") {
            percentage = 5
        }
        
        // Events are sampled: sent always at 100, never at 0, otherwise by chance
        val value = percentage.coerceIn(0, 100)
        if (value != 0) {
            if (value == 100) {
                val event = EventBuilder(StringDecoder2.decode("lnabnreve_i"))
                MapPrinter.setTwoEncoded(
                    "tyep",
                    event,
                    name,
                    "frmo",
                    param1)
                // The second pair carries param2 and param3 under their own keys.
                MapPrinter.setTwoEncoded(
                    "geg_oe_mctinbitenfna_r",
                    event,
                    param2,
                    "rsletu",
                    param3)
                // Stored even when param4 is null, because putParam maps null to the decoded empty
                // literal.
                event.putParam(StringDecoder2.decode("bdan_rnie"), param4)
                if (percentage < 100) {
                    event.putParam(StringDecoder2.decode("percent"), percentage.toString())
                }
                event.send()
                return
            } else {
                val randomValue = Random.nextInt(100)
                if (randomValue < value) {
                    // Mirrors the always-send branch above; the two must stay in step.
                    val event2 = EventBuilder(StringDecoder2.decode("lnabnreve_i"))
                    MapPrinter.setTwoEncoded(
                        "tyep",
                        event2,
                        name,
                        "frmo",
                        param1)
                    MapPrinter.setTwoEncoded(
                        "geg_oe_mctinbitenfna_r",
                        event2,
                        param2,
                        "rsletu",
                        param3)
                    event2.putParam(StringDecoder2.decode("bdan_rnie"), param4)
                    if (percentage < 100) {
                        event2.putParam(StringDecoder2.decode("percent"), percentage.toString())
                    }
                    event2.send()
                    return
                }
            }
        }
        // Reached only when the draw did not fall below the rate.
        Logger.d(StringDecoder2.decode("DptoteRixEagtrnre"), 
            StringDecoder2.decode("dlndn reaiabecvis_r"))
    }
}
