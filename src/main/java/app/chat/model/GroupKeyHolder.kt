/*
 * Wraps one LuckyGiftCmd as a data value whose equality follows the key's.
 */
package app.chat.model

import StringDecoder.StringDecoder as StringDecoder2
import app.live.notice.LuckyGiftCmd

data class GroupKeyHolder(val key: LuckyGiftCmd) {
    override fun toString(): String =
        StringDecoder2.decode("Lteul(GvkEytF=ctandfimoc") + key + ")"
}
