/*
 * Resolves a URL against the offline SSR resource cache, starts a lookup job for it and records
 * the outcome as an analytics event. The lookup runs only when the URL is non-null, debug mode is
 * on and a resource resolves; every other case returns the URL unchanged. A cached resource
 * returns the URL at once and notifies the listener when the job reports ready. A resource that is
 * not cached returns null and notifies the listener when the job reports an error or completion.
 */
package app.offline.resource

import StringDecoder.StringDecoder
import app.callback5.StatusCallback
import app.callback6.StringCallback
import app.net.mime.LogFacade
import app.offline.ResourceCache
import app.offline2.OfflineResource
import app.serialize.AppHelper
import com.prirerex.lib.offline_resource.model.CacheStatus
import kotlinx.coroutines.launch

internal class OfflineResourceLoader(private val listener: StringCallback) : UrlLoader {

    /**
     * No cleanup is performed.
     */
    override fun destroy() {

    }

    override fun loadUrl(url: String?): String? {
        // A null URL is logged and returned as null.
        if (url == null) {
            LogFacade.w("cfbb7", "2edb33fa95")
            return url
        }
        // Outside debug mode the URL is returned untouched and no lookup starts.
        if (!OfflineResource.debugMode) {
            LogFacade.w("cfbb7", "fe6a81e3ba4")
            return url
        }

        val resource = ResourceCache.resolveSsrResource(url)
        if (resource == null) {
            LogFacade.w("cfbb7", url + "c272d34c")
            return url
        }

        // In the cached branch only onReady reaches the listener, while the URL itself is returned
        // synchronously.
        if (resource.cacheStatus == CacheStatus.CACHED) {
            LogFacade.i("cfbb7", url + "a793c797322")
            val callback = object : StatusCallback {
                override fun onError() {
                }

                override fun onReady() {
                    listener.onResult(url)
                }

                override fun onDone() {
                }
            }
            // The cache is checked for initialization before the job is launched. The job runs
            // asynchronously, so this method returns before any callback fires.
            ResourceCache.checkInitialized()
            OfflineResource.customScope.launch {
                app.offline2.ProjectLookupJob(url, callback).run()
            }
            // The event's result value tells the two branches apart.
            val result = StringDecoder.decode("diks")
            AppHelper.sendEventBuilt(
                StringDecoder.decode("ffsswnalidesrlofu__oro_elec_b_"),
            ) { params ->
                params.put(StringDecoder.decode("tgiad_"), resource.id)
                params.put(StringDecoder.decode("paeg"), url)
                params.put(StringDecoder.decode("referer"), url)
                params.put(StringDecoder.decode("rsletu"), result)
            }
            return url
        } else {
            LogFacade.w("cfbb7", url + "b37ac")
            // In the uncached branch both onError and onDone call the listener, so it receives the
            // URL on either outcome.
            val callback = object : StatusCallback {
                override fun onError() {
                    listener.onResult(url)
                }

                override fun onReady() {
                }

                override fun onDone() {
                    listener.onResult(url)
                }
            }
            ResourceCache.checkInitialized()
            OfflineResource.customScope.launch {
                app.offline2.ProjectLookupJob(url, callback).run()
            }
            val result = StringDecoder.decode("rmteeo")
            AppHelper.sendEventBuilt(
                StringDecoder.decode("ffsswnalidesrlofu__oro_elec_b_"),
            ) { params ->
                params.put(StringDecoder.decode("tgiad_"), resource.id)
                params.put(StringDecoder.decode("paeg"), url)
                params.put(StringDecoder.decode("referer"), url)
                params.put(StringDecoder.decode("rsletu"), result)
            }
            // Returns null instead of the URL in this branch, unlike every other path.
            return null
        }
    }

}
