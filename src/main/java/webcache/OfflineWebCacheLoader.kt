package webcache

import app.offline.resource.UrlLoader

/**
 * The loader OfflineWebView uses when OfflineResource.debugMode is off: nothing is looked up in
 * the offline cache, so every url is loaded as given and there is nothing to release.
 */
class OfflineWebCacheLoader : UrlLoader {
    override fun loadUrl(url: String?): String? = url

    override fun destroy() {
    }
}
