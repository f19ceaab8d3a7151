/*
 * Pairs the non-null mode state with the chat game. Once both have emitted, ThemeBackgroundLoader
 * runs with the latest pair each time either one changes, and collect() only drives the flow.
 */
package app.live.room4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class ThemeCombineJob(private val fragment: LiveRoomFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        combine(
            fragment.roomViewModel8.modeState
                .filterNotNull(),
            fragment.roomViewModel8.chatGame,
            ThemeBackgroundLoader(fragment)
        ).collect()
    }
}
