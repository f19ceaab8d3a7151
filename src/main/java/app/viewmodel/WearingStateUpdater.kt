/*
 * Marks the bag item whose itemId equals the selected item's itemId as worn (1) and every other
 * item as not worn (0).
 */
package app.viewmodel

import StringDecoder.StringDecoder as StringDecoder2

class WearingStateUpdater(val state: BagViewModel) :
    (Unit) -> Unit
{
    override fun invoke(unit: Unit): Unit =
        run {
            // With no selected item, a decoded constant is used as the id to compare against.
            val wearingItemId = state.selectedItem.value?.itemId ?: StringDecoder2.decode("")
            val items = state.bagItems.value
            items?.let {
                for (item in it) {
                    item.wearing = if (wearingItemId == item.itemId) 1 else 0
                }
                // The same list is reassigned after the in-place edits so that the change goes
                // through the value setter.
                state.bagItems.value = it
            }
        }
}
