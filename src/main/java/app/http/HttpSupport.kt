package app.http

import app.chat.message.ContextHolder

/** Web address helpers of the offline resource lookups. */
object HttpSupport {

    /**
     * The address in the standard form resources are indexed under (query, fragment and
     * trailing slashes dropped); "" for null.
     */
    @JvmStatic
    fun setupDefaultClient(url: String?): String = ContextHolder.normalizeWebKey(url)
}
