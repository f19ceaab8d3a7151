/*
 * Rewrites a URL's query so that it carries the given banner source. The URL comes back unchanged
 * when the source is blank or parsing fails.
 */
package app.banner3

import StringDecoder.StringDecoder
import android.net.Uri
import app.core4.Logger

object BannerUrl {
    @JvmStatic
    fun withBannerFrom(url: String, bannerFrom: String): String {
        if (url.isBlank()) return StringDecoder.decode("")
        if (bannerFrom.isBlank()) return url
        return try {
            val originalUri = Uri.parse(url)
            // The query is cleared and rebuilt so that each parameter is copied in its original
            // order, with banner_from replaced by the new source.
            val builder = originalUri.buildUpon().clearQuery()
            for (name in originalUri.queryParameterNames) {
                val value = if (name == "banner_from") bannerFrom else originalUri.getQueryParameter(name)
                builder.appendQueryParameter(name, value)
            }
            // The decoded parameter is added only when the original query does not already contain
            // it.
            if (!originalUri.queryParameterNames.contains(StringDecoder.decode("br_rfmnnoea"))) {
                builder.appendQueryParameter(StringDecoder.decode("br_rfmnnoea"), bannerFrom)
            }
            builder.build().toString()
        } catch (e: Exception) {
            Logger.ErrorLogger.e(StringDecoder.decode("bormnreaFn"), "Eo os e:srgrrLRrpni Uc$e", e)
            url
        }
    }
}
