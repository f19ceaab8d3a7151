/*
 * Lets OkHttp client setup substitute a loaded NetworkComponents' DNS, event listener and
 * interceptor, falling back to the caller's own values whenever nothing was loaded.
 */
package app.okhttp

import app.util.holder.Holder
import okhttp3.Dns
import okhttp3.EventListener
import okhttp3.OkHttpClient

object OkHttpHooks {
    /**
     * Kotlin's default lazy is synchronized, so HooksLoader runs once on first access, and an
     * empty Holder from a failed load is kept for the life of the process.
     */
    val lazyHooks: Lazy<Holder<NetworkComponents?>> = lazy(HooksLoader)

    /**
     * Falls back to the given dns both when no hooks were loaded and when dns() returns null.
     */
    fun wrapDns(dns: Dns): Dns = (lazyHooks.value.v as NetworkComponents?)?.dns() ?: dns
    fun wrapEventListener(listener: EventListener): EventListener = (lazyHooks.value.v as NetworkComponents?)?.eventListener() ?: listener
    fun addInterceptors(builder: OkHttpClient.Builder) {
        // Adds nothing when either the hooks or their interceptor are absent.
        val hooks = (lazyHooks.value.v as NetworkComponents?) ?: return
        val interceptor = hooks.interceptor() ?: return
        builder.addInterceptor(interceptor)
    }
}
