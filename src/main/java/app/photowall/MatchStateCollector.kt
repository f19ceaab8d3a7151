package app.photowall

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Follows the random match's numbered state (matching.MatchState.state) for the photo wall: 0, the start value,
 * leaves the wall as it is; any other state fades the wall out and shows the match result panel (ExpandPanelJob,
 * which nothing else starts). [completion] is unused (the collector is started with null).
 */
class MatchStateCollector(
    private val state: MutableStateFlow<Int>,
    private val completion: Any?,
    private val fragment: PhotoWallFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.collect { value ->
            if (value != 0) {
                (ExpandPanelJob(true, fragment, null) as suspend CoroutineScope.() -> Unit)(scope)
            }
        }
    }
}
