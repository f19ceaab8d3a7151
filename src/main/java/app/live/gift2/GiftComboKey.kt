/*
 * Pairs one page's list adapter with its ToggleState; toString joins decoded labels around both
 * values.
 */
package app.live.gift2

import emoji.EmojiAdapter as GiftListAdapter
import StringDecoder.StringDecoder

data class GiftComboKey(val gift: GiftListAdapter, val status: ToggleState) {
    override fun toString(): String =
        StringDecoder.decode("BVraEP(iwameeepitggaDijat=raod") + gift + StringDecoder.decode(", data=") + status + ")"
}
