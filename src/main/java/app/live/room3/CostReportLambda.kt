/*
 * Fills a given JsonObject with two properties: the captured cost timestamp and the captured
 * boolean flag.
 */
package app.live.room3

import StringDecoder.StringDecoder
import com.google.gson.JsonObject

class CostReportLambda(
    val costTs: Long,
    val flag: Boolean
) : (JsonObject) -> Unit {
    override fun invoke(jsonObject: JsonObject) {
        jsonObject.addProperty(StringDecoder.decode("cost_ts"), costTs)
        jsonObject.addProperty(StringDecoder.decode("newlnkr_bteaoe"), flag)
    }
}
