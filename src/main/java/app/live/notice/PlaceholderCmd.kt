/*
 * Declares no fields of its own, so every instance equals every other and all instances share hash
 * 0.
 */
package app.live.notice

import StringDecoder.StringDecoder

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd

class PlaceholderCmd:NotificationCmd() {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PlaceholderCmd) return false
        return true
    }

    override fun hashCode(): Int {
        // all instances are equal, so they share one hash
        var result = 0
        return result
    }

    override fun toString(): String {
        // Returns a decoded label followed by the literal text null), and the result is identical
        // for every instance.
        return StringDecoder.decode("FNtsCieecalneirolsfo=eaim(tga") + "null)"
    }
}
