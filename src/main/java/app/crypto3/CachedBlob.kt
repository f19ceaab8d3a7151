/*
 * Bundles a key, a token and a byte payload with a fixed lifetime value, and gives them value
 * semantics: equality and hashing cover all four fields and compare the payload by content rather
 * than by array identity, while toString lists the payload bytes one by one.
 */
package app.crypto3

import StringDecoder.StringDecoder as StringDecoder2
import java.util.Arrays

class CachedBlob(
    val key: String,
    val token: String,
    val payload: ByteArray
) {

    val ttlMillis: Long = 604800000L // 7 days

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as CachedBlob
        return key == that.key &&
                Arrays.equals(payload, that.payload) &&
                token == that.token &&
                ttlMillis == that.ttlMillis
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // contentHashCode pairs with the Arrays.equals check in equals, so two blobs whose
        // payloads hold the same bytes in different arrays hash alike.
        result = 31 * result + payload.contentHashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + (ttlMillis xor (ttlMillis ushr 32)).toInt()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder2.decode("Syni'poeeycvIyrur(epCKet=orKlboNf")).append(key).append("', key=")
        sb.append(Arrays.toString(payload))
        sb.append(StringDecoder2.decode(",' aehc=c")).append(token).append("'Mild=v sa,")
        sb.append(ttlMillis).append(')')
        return sb.toString()
    }
}
