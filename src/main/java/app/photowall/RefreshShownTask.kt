package app.photowall

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Run after a refresh replaced the photo wall's list: waits 300 ms for the new rows to be laid out, then reports the
 * fully visible pictures again (PhotoWallFragment2's DelayedCloseJob does the same for its wall). [completion] is
 * unused (the task is started with null).
 */
class RefreshShownTask(
    private val fragment: PhotoWallFragment,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300L)
        fragment.reportVisibleItems()
    }
}
