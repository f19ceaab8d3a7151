/*
 * Loads a bag list into the view model with the first item preselected, and publishes the list
 * after that item's flag is set.
 */
package app.viewmodel

import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem

class SelectFirstItemHandler(val state: BagViewModel) :
    (List<BagPropertyItem>?) -> Unit
{
    override fun invoke(items: List<BagPropertyItem>?): Unit =
        run {
            // For a null or empty list, only selectedProperty changes, so the previous selection,
            // index and list all stay as they were.
            if (!items.isNullOrEmpty()) {
                val firstItem = items.first()
                // Set before the list is published, so observers of bagItems see the flag. The
                // other items' isSelect values are left untouched.
                firstItem.isSelect = true
                state.selectedItem.value = firstItem
                state.selectedIndex = 0
                state.bagItems.value = items
                state.selectedProperty.value = false
            } else {
                // true signals that there are no items
                state.selectedProperty.value = true
            }
        }
}
