package app.web

import app.chat.message.ContextHolder

/** Keys of web pages for the offline resources. */
object WebKeys {

    /** The key of the page at [url]: the address in standard form (query, fragment and trailing slashes dropped). */
    @JvmStatic
    fun fromUrl(url: String?): String = ContextHolder.normalizeWebKey(url)
}
