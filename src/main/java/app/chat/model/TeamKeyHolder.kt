/*
 * Wraps one GiftInfo2 as a data value whose equality follows the key's.
 */
package app.chat.model

import StringDecoder.StringDecoder as StringDecoder2
import app.live.notice.GiftInfo2

data class TeamKeyHolder(val key: GiftInfo2) {
    override fun toString(): String =
        StringDecoder2.decode("GhEdSvae(nnitr=tGWeafmcime") + key + ")"
}
