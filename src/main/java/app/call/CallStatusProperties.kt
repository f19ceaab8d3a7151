/*
 * Writes its three boolean flags into a given JSON object under decoded keys, so an instance can
 * serve as a (JsonObject) -> Unit property filler.
 */
package app.call

import StringDecoder.StringDecoder
import com.google.gson.JsonObject

class CallStatusProperties(
    val inCall: Boolean,
    val secondFlag: Boolean,
    val thirdFlag: Boolean
) : (JsonObject) -> Unit {

    override fun invoke(props: JsonObject) {
        props.addProperty(StringDecoder.decode("in_call"), inCall)
        props.addProperty(StringDecoder.decode("taiem_vdinil"), secondFlag)
        props.addProperty(StringDecoder.decode("iohsRmp_oun"), thirdFlag)
    }

}
