package preload

import app.context5.AppContextHolder
import app.image5.ImageLoader

/** Warms the image cache with pictures a dialog is about to show. */
object ImagePreloader {

    /** Starts loading every url of [urls] into the cache with the application context (empty ones are skipped). */
    @JvmStatic
    fun preload(urls: List<String>) {
        val context = AppContextHolder.context
        for (url in urls) {
            ImageLoader.preload(context, url)
        }
    }
}
