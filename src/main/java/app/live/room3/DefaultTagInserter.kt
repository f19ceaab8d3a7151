/*
 * Callback that takes a game entrance config and, when it carries a non-empty game list, makes
 * sure the owner's menu items begin with the default-tag entry, refreshes the owner's adapter and
 * logs a menu analytics event.
 */
package app.live.room3

import app.message2.AnalyticsTracker
import com.prirerex.lite.vibe.app.R
import app.live.model2.GameEntranceConfig
import app.live.model2.ResourceItem
import StringDecoder.StringDecoder
import app.core4.AppResources as ResStrings

class DefaultTagInserter(private val items: ArrayList<ResourceItem>, private val owner: LiveMenuPanel) : (GameEntranceConfig?) -> Unit {
    override fun invoke(config: GameEntranceConfig?) {
        val list = config?.gameList
        // A null config, a null list or an empty list returns before anything is inserted or
        // logged.
        if (list.isNullOrEmpty()) return

        val tag = ResStrings.getString(R.string.menu_default_tag)
        // Put the default entry first unless the menu already has it
        if (items.none { new -> new.getName() == tag }) {
            val item = ResourceItem(tag, 2)
            item.setResId(R.mipmap.ic_menu_default_tag)
            items.add(0, item)
            owner.adapter?.setNewData(items)
            owner.adapter?.notifyDataSetChanged()
        }
        // The event is logged on every non-empty list, including when the default entry was
        // already present.
        AnalyticsTracker.trackMenuEvent(StringDecoder.decode("shwo"), owner.roomViewModel.liveId())
    }
}
