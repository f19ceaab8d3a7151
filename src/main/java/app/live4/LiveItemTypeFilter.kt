/*
 * Accepts only live wall items whose itemType is 0, for use as a predicate.
 */
package app.live4

import com.prirerex.lite.vibe.app.lib_commons.model.LiveWallItemInfo

object LiveItemTypeFilter : Function1<LiveWallItemInfo, Boolean> {
    override fun invoke(item: LiveWallItemInfo): Boolean {
        return item.itemType == 0
    }
}
