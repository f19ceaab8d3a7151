package StringDecoder

import app.flow.AppScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] off the main thread in the app's io scope, whose handler logs what escapes it; the
 * caller (a timer tick) does not wait for it.
 */
fun launchTask(block: suspend CoroutineScope.() -> Unit): Job = AppScope.ioScope.launch(block = block)
