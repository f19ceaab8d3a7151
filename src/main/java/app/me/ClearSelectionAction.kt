/*
 * Clears the isSelect flag on every adapter item, then redraws the whole list. Any exception while
 * iterating is logged and ends the loop, but notifyDataSetChanged still runs.
 */
package app.me

import StringDecoder.StringDecoder
import app.core4.Logger as LogModule
import app.dispatch3.ErrorLog

class ClearSelectionAction(val owner: ProfileFragment) : () -> Unit {
    override fun invoke() {
        val adapter = owner.contentAdapter
        val iterator = adapter.items.iterator()
        while (iterator.hasNext()) {
            try {
                val item = iterator.next()
                if (item.isSelect) {
                    item.isSelect = false
                }
            } catch (e: Exception) {
                ErrorLog.log("dic t srrFoo-hrerrquaEcey", StringBuilder(), e, LogModule, StringDecoder.decode("xhs-log"))
                // Items after the failing one keep their selection.
                break
            }
        }
        adapter.notifyDataSetChanged()
    }
}
