package app.chat.message

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import java.net.URLEncoder

/**
 * Coroutine scopes for the things that hold a context, and the keys of web pages and resource
 * URLs.
 *
 * A scope follows its owner's lifecycle: a LifecycleOwner's own lifecycleScope (a fragment's
 * view lifecycle when its view exists), the lifecycleScope of the activity behind a context or
 * view. A plain (application) context has no lifecycle and gets the app-wide [appScope].
 */
object ContextHolder {

    /** Scope for work that lives as long as the app (main thread, failures do not cancel it). */
    @JvmField val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmStatic
    fun scopeOf(owner: Any?): CoroutineScope = when (owner) {
        is Fragment -> (if (owner.view != null) owner.viewLifecycleOwner else owner).lifecycleScope
        is LifecycleOwner -> owner.lifecycleScope
        is View -> scopeOf(owner.context)
        is ContextWrapper -> {
            var c: Context? = owner
            var found: LifecycleOwner? = null
            while (c is ContextWrapper) {
                if (c is LifecycleOwner) { found = c; break }
                c = c.baseContext
            }
            found?.lifecycleScope ?: appScope
        }
        else -> appScope
    }

    @JvmStatic fun lifecycleScope(owner: Any?): CoroutineScope = scopeOf(owner)
    @JvmStatic fun lifecycleScopeOf(owner: Any?): CoroutineScope = scopeOf(owner)
    @JvmStatic fun getLifecycleScope(owner: Any?): CoroutineScope = scopeOf(owner)
    @JvmStatic fun getScope(owner: Any?): CoroutineScope = scopeOf(owner)
    @JvmStatic fun scopeFor(owner: Any?): CoroutineScope = scopeOf(owner)
    @JvmStatic fun callInfo(owner: Any?): CoroutineScope = scopeOf(owner)

    // web pages closing

    /** One item each time a web page screen closes (SuperWinActivity reports it); nothing in the tree collects it yet. */
    @JvmField val webClosed = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Reports that a web page screen has closed. */
    @JvmStatic fun onWebClosed() {
        webClosed.tryEmit(Unit)
    }

    // keys of web pages and resource URLs

    /** The page a URL shows: without its query, fragment and trailing slash ("" for null). */
    @JvmStatic
    fun normalizeWebKey(url: String?): String {
        if (url == null) return ""
        var end = url.length
        val q = url.indexOf('?')
        if (q >= 0) end = q
        val h = url.indexOf('#')
        if (h in 0 until end) end = h
        var key = url.substring(0, end)
        while (key.endsWith("/")) key = key.substring(0, key.length - 1)
        return key
    }

    @JvmStatic fun urlKey(url: String?): String = normalizeWebKey(url)
    @JvmStatic fun toKey(url: String?): String = normalizeWebKey(url)

    /** The file extension of a URL's last path segment, with its dot (".zip"); "" when none. */
    @JvmStatic
    fun urlSuffix(url: String?): String {
        val path = normalizeWebKey(url)
        val name = path.substring(path.lastIndexOf('/') + 1)
        val dot = name.lastIndexOf('.')
        return if (dot >= 0) name.substring(dot) else ""
    }

    @JvmStatic fun suffixOf(url: String?): String = urlSuffix(url)
    @JvmStatic fun fileSuffixOf(url: String?): String = urlSuffix(url)

    /** The value URL-encoded as UTF-8 ("" for null). */
    @JvmStatic
    fun encodeUrl(value: String?): String = if (value == null) "" else URLEncoder.encode(value, "UTF-8")
}
