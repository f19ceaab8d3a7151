/*
 * Writes the call info's link id as a property into the given JSON object, changing that object in
 * place.
 */
package app.chat

import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo
import com.google.gson.JsonObject
import StringDecoder.StringDecoder

/** `(JsonObject) -> Unit` 回调：写入通话信息的 link id。 */
internal class LinkIdWriter(private val roomCallInfo: PrivateRoomCallInfo) : (JsonObject) -> Unit {
    override fun invoke(it: JsonObject) {
        it.addProperty(StringDecoder.decode("link_id"), roomCallInfo.linkId)
    }
}
