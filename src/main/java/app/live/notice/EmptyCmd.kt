/*
 * A notification command with no fields. Any two instances compare equal, and its text form joins
 * a decoded prefix with the literal "null)".
 */
package app.live.notice

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import StringDecoder.StringDecoder

class EmptyCmd : NotificationCmd() {

    /**
     * Equality goes by type alone because there is no state: identity returns early, then any
     * EmptyCmd matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is EmptyCmd
    }

    // Hashing this command is not supported.
    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return StringDecoder.decode("AtCna(rshuodr=mnomgxEsBc") + "null)"
    }
}
