package app.debug

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The "me" screen's log row: packs the app's log folder into one zip through [LogZipper] (the file the log
 * uploader sends), on the coroutine it is launched on. A folder that can't be packed leaves nothing.
 */
class ZipLogsCoroutine(
    private val logZipper: LogZipper,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        logZipper.zipLogFolder()
    }
}
