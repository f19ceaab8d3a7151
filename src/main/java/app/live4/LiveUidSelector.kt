/*
 * Maps a live wall item to its user's uid, as a key selector.
 */
package app.live4

import com.prirerex.lite.vibe.app.lib_commons.model.LiveWallItemInfo

object LiveUidSelector : Function1<LiveWallItemInfo, Any?> {
    override fun invoke(item: LiveWallItemInfo): Any? {
        return item.userInfo.uid
    }
}
