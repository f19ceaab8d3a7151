/*
 * Models the bag screen as loading, loaded with its item list, or idle.
 */
package app.banner3

import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem

sealed class BagState {
    object Loading : BagState()
    data class Loaded(val items: List<BagPropertyItem>) : BagState()
    object Idle : BagState()
}
