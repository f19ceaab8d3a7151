package app.live.room5

import StringDecoder.StringDecoder
import com.google.gson.JsonObject

/**
 * `(JsonObject) -> Unit` writer of an answered call's timing: the milliseconds the answer took
 * ([costTs]) and whether the network was up, under the keys the call controller's answer report
 * writes them.
 */
internal class CallTimingInfo(private val costTs: Long, private val netAvailable: Boolean) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty(StringDecoder.decode("cost_ts"), costTs)
        json.addProperty(StringDecoder.decode("is_net_available"), netAvailable)
    }
}
