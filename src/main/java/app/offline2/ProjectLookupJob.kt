/*
 * Finds the SSR project for a URL and enqueues it with ProjectDownloader. The local SSR config is
 * searched first by normalized web key, then the web SSR index, loading that config if the index
 * is empty. If neither has the project, the callback, when given, gets onError.
 */
package app.offline2

import StringDecoder.StringDecoder as StringDecoder2
import app.callback5.StatusCallback
import app.chat.message.ContextHolder

internal class ProjectLookupJob(
    private val url: String,
    private val callback: StatusCallback?,
) {
    fun run() {
        val store = OfflineResource.resourceStore
        val key = ContextHolder.normalizeWebKey(url)
        val localSsr = store.getLocalSsrConfig()?.projects?.firstOrNull {
            it.web?.let { web -> ContextHolder.normalizeWebKey(web) } == key
        }
        if (localSsr != null) {
            ProjectDownloader.enqueueProject(localSsr, callback, url)
            return
        }
        val map = store.ssrProjectsByWeb
        if (map.isEmpty()) {
            // Called only because loading the config fills ssrProjectsByWeb.
            store.getSsrConfig()
        }
        val project = store.ssrProjectsByWeb[key]
        if (project != null) {
            ProjectDownloader.enqueueProject(project, callback, url)
            return
        }
        if (callback != null) {
            // The exception is built but the callback is told without it.
            IllegalStateException(StringDecoder2.decode("it k oifcoen toshctngi  c"))
            callback.onError()
        }
    }
}
