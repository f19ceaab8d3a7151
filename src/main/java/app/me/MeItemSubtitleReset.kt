/*
 * Clears the host's red-dot hint and resets the given item's subtitle text and color to empty and
 * zero.
 */
package app.me

import com.prirerex.lite.vibe.app.lib_commons.model.MeItem
import StringDecoder.StringDecoder

class MeItemSubtitleReset(val host: MeFragment) : (MeItem) -> Unit {
    override fun invoke(item: MeItem) {
        host.redDotHint = StringDecoder.decode("")
        item.subTitleRes = StringDecoder.decode("")
        item.subTitleColor = 0
    }
}
