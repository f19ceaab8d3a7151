/*
 * Pairs a HandlerThread with a Handler; equality, hashing and text all depend on both fields.
 */
package app.player

import StringDecoder.StringDecoder
import android.os.Handler
import android.os.HandlerThread

class HandlerHolder {
    var thread: HandlerThread? = null
    var handler: Handler? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HandlerHolder) return false

        if (thread != other.thread) return false
        if (handler != other.handler) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, so a holder with neither field set hashes to 0, and the thread's
        // hash is weighted by 31.
        var result = thread?.hashCode() ?: 0
        result = 31 * result + (handler?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode("Horl(nrdhH=eedtdreala") + thread +
                StringDecoder.decode(",re=hdn la") + handler + StringDecoder.decode(")")
    }

}
