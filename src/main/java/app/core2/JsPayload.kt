/*
 * Holds an action, a callback id and an optional params map, and compares and hashes them as a
 * value over all three fields. Two payloads with equal fields are therefore equal and share a hash
 * code.
 */
package app.core2

import StringDecoder.StringDecoder
import app.dispatch4.Debugging
import app.util.HashCombiner
import app.util.log.LogHelper

class JsPayload {
    /**
     * Both lateinit fields must be set before use, since equals, hashCode and toString all read
     * them and an unset one throws.
     */
    lateinit var action: String
    lateinit var callbackId: String
    var params: Map<String, Any?>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is JsPayload) {
            return false
        }

        return this.action == other.action
                && this.callbackId == other.callbackId
                && this.params == other.params
    }

    override fun hashCode(): Int {
        var result = action.hashCode() * 31
        result = HashCombiner.combine(callbackId, result, 31)
        // Null params add 0 to the hash.
        result += (params?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("G(aaIdmofgIemen="))
        Debugging.FieldAppender.append(builder, action, ",= oImrdo")
        Debugging.FieldAppender.append(builder, callbackId, ", data=")
        return LogHelper.appendMapAndChar(builder, params, ')')
    }
}
