package app.offline2

import app.callback5.DownloadCallback
import app.chat.message.ContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The background step of an offline page hit (OfflineWebViewClient): resolves the page address to
 * its project key (the normalized web key, under which the store also finds the project) and asks
 * the store to check that project for an update — forced when [forceCheck], at most once per
 * [intervalSeconds] — with [callback] told about the download, if given. [completion] is the
 * caller's unused continuation slot.
 */
class ResolveAndSaveAction(
    private val url: String,
    private val forceCheck: Boolean,
    private val intervalSeconds: Long,
    private val callback: DownloadCallback?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OfflineResource.resourceStore.checkProjectUpdate(ContextHolder.urlKey(url), forceCheck, intervalSeconds, callback)
    }
}
