/*
 * Writes three timestamps into a given JSON object under decoded keys: the call's own timestamp,
 * AppConfig.startTime, and the current wall-clock time read anew on each invocation.
 */
package app.call

import app.calltask.AppConfig
import app.privateroom.PrivateRoomCall
import StringDecoder.StringDecoder
import com.google.gson.JsonObject

class ServerInfoProperties(
    val source: PrivateRoomCall
) : (JsonObject) -> Unit {

    override fun invoke(props: JsonObject) {
        props.addProperty(StringDecoder.decode("ssev_rrte"), source.timestamp)
        props.addProperty(StringDecoder.decode("fxtis_"), AppConfig.startTime)
        props.addProperty(StringDecoder.decode("loat_csl"), System.currentTimeMillis())
    }

}
