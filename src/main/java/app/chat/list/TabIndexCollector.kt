/*
 * Puts BadgeCenter counts on one tab badge, and only in lite builds; other builds and a missing
 * tab layout drop the value.
 */
package app.chat.list

import app.tabs2.TabViews
import config.BuildConfigs
import kotlinx.coroutines.flow.FlowCollector
import StringDecoder.StringDecoder as StringCodec

class TabIndexCollector constructor(private val owner: HomeTabsFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (BuildConfigs.isLite()) {
            val tab = owner.tabLayout ?: return
            TabViews.setBadge(
                tab, StringCodec.decode("1").toInt(), value
            )
        }
    }
}
