/*
 * Renders one lazy-list row. It merges the change flags the same way TextItemRow does, then passes
 * the Item at rowPosition, a selected flag and onItemClick to WelcomeScreen.optionRow, or skips.
 */
package app.ui.select

import androidx.compose.runtime.Composer
import lazylist.ItemScope
import model.Item
import StringDecoder.StringDecoder as StringDecoder2

class ListContentLambda(
    private val rowIndex: List<*>,
    private val rowItem: Item?,
    private val onItemClick: Function1<Item, Unit>,
) : Function4<ItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        p1: ItemScope,
        rowPosition: Int,
        composer: Composer,
        encodedFlags: Int,
    ) {
        StringDecoder2.decode("C9zl13a.qLi79r92s2G5y4D37kL:d#2@t2v")
        var flags = encodedFlags or if ((encodedFlags and 6) == 0) {
            if (composer.aeH(p1)) 4 else 2
        } else encodedFlags
        if ((encodedFlags and 0x30) == 0) {
            flags = flags or if (composer.jf(rowPosition)) 32 else 16
        }
        val layoutMask = flags and 1
        val needsRecompose = (flags and 147) != 146
        if (composer.zY(layoutMask, needsRecompose)) {
            // The cast throws ClassCastException when that element is not an Item.
            val item = rowIndex[rowPosition] as Item
            // With rowItem null, the comparison becomes null == item.key, so the row is selected
            // only if its own key is null. The last argument is 0 for any flags, because (flags
            // and 0xe) shr 3 is at most 1 and the mask 0xe clears that bit.
            composer.ahQ(1548451024)
            // The row counts as selected when its key matches the selected item's key
            WelcomeScreen.optionRow(
                item,
                rowItem?.key == item.key,
                onItemClick,
                composer,
                ((flags and 0xe) shr 3) and 0xe
            )
            composer.XV()
        } else {
            composer.XT()
        }
    }
}
