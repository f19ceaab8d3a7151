/*
 * Suspends until the flow completes, handing every emitted value to a RoomThemeCollector.
 */
package app.live4

import kotlinx.coroutines.flow.Flow

internal suspend fun RoomThemeCollectJob(flow: Flow<Any?>, viewModel: LiveTabFragment) {
    flow.collect(RoomThemeCollector(viewModel))
}
