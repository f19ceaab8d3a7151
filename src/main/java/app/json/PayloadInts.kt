package app.json

import StringDecoder.StringDecoder
import json.JsonObject

/**
 * One link of the int chains of an attachment payload (GiftMsgAttachment.buildPayload): stores
 * the int under the current key and returns the key of the next field.
 */
object PayloadInts {
    @JvmStatic
    fun putAndNextKey(value: Int, payload: JsonObject, key: String, nextKey: String): String {
        payload[key] = value
        return StringDecoder.decode(nextKey)
    }
}
