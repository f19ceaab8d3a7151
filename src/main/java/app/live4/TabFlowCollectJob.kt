/*
 * Collects tab events from a flow, suspending until the flow ends. For each event it selects the
 * tab whose tag equals the event's value and scrolls the tab list to that tab.
 */
package app.live4

import model.pair.ChatEvents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TabFlowCollectJob(
    tabFlow: Flow<ChatEvents.KeyValue>, fragment: PartyWallFragment
) {
    tabFlow.collect(TabScrollCollector(fragment))
}

private class TabScrollCollector(
    private val fragment: PartyWallFragment
) : FlowCollector<ChatEvents.KeyValue> {
    override suspend fun emit(value: ChatEvents.KeyValue) {
        val event = value
        val f = fragment
        f.tabAdapter?.let { adapter ->
            val tabs = adapter.tabs
            val targetIndex = tabs.indexOfFirst {
                it.transParams?.tag == event.value
            }
            // No match yields -1, so unknown tags are ignored, as is every event while the adapter
            // is null.
            if (targetIndex in tabs.indices) {
                f.tabAdapter?.select(targetIndex)
                f.tabRecycler!!.scrollToPosition(targetIndex)
            }
        }
    }
}
