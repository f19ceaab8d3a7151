/*
 * Wraps an event name and a reward payload as a Gson-serializable pair, with value equality over
 * both fields and a readable toString.
 */
package app.bridge6

import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.lib_commons.web.notification.model.GameRewardBulletToWeb
import com.google.gson.annotations.SerializedName

class GameRewardEvent<T> (

    @SerializedName("event")
    private val event: String,
    data: GameRewardBulletToWeb
) {

    @SerializedName("data")
    private val data: T = data as T

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameRewardEvent<*>) return false

        if (event != other.event) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = event.hashCode()
        // Null-safe since T may be nullable; null data hashes as 0.
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder.decode("WieNi=attb(foneeinotvc"))
        sb.append(event).append(", data=")
        sb.append(data).append(')')
        return sb.toString()
    }
}
