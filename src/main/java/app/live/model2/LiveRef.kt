/*
 * Wraps a single live id read from the live_id key. Two instances are equal, and hash alike,
 * exactly when their id strings match; the id defaults to empty.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder

class LiveRef(
    @SerializedName("live_id")
    val liveId: String = ""
) {
    override fun toString(): String {
        return StringDecoder.decode("L(iiIdvoflIeven=") + liveId + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveRef) return false
        if (liveId != other.liveId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = liveId?.hashCode() ?: 0
        return result
    }

}
