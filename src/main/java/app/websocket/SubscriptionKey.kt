/*
 * Pairs a request parameter with a response listener as a value-like key, where equals, hashCode
 * and toString all combine both parts.
 */
package app.websocket

import StringDecoder.StringDecoder
import app.websocket.Connection2.ResponseCallback as RequestCallback
import app.websocket.Connection2.ResponseCallback as RequestListener
import com.prirerex.lite.vibe.app.lib_commons.websocket.data.RequestParam

class SubscriptionKey(val params: RequestParam, listen: RequestCallback) {
    /**
     * Both import aliases name Connection2.ResponseCallback, so the constructor argument is stored
     * as is; since it stays mutable and feeds equals and hashCode, changing it moves the key's
     * hash.
     */
    @JvmField
    var listener: RequestListener? = listen

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionKey) return false
        if (params != other.params) return false
        if (listener != other.listener) return false

        return true
    }

    /**
     * For example, a params hash of 5 with a null listener gives 5*31+0 = 155.
     */
    override fun hashCode(): Int {
        var result = params.hashCode()
        result = 31 * result + (listener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode("RamD=aur(tstaqepea") + params + StringDecoder.decode(",eetn=ilrs ") + listener + ")"
    }


}
