/*
 * Tracks download callbacks by string key and resolves offline projects to resource info and
 * request paths. notifyListeners runs an action on a project's listeners under its customId and
 * under a key derived from its web field, optionally dropping those keys; release uses it to
 * deliver onDone. resolveResource looks a key up first among the store's projects, reporting
 * CACHED or NO_CACHE by whether the local file exists. It then falls back to the local config's
 * projects, which it reports as pending. resolvePath turns a request URL into a path relative to a
 * base URL.
 */
package app.offline2

import android.net.Uri
import app.callback5.DownloadCallback
import app.chat.message.ContextHolder
import StringDecoder.StringDecoder
import app.offline.ResourceCache
import app.params2.AppLogger
import app.text.startsWithPrefix
import com.prirerex.lib.offline_resource.model.CacheStatus
import com.prirerex.lib.offline_resource.model.Project
import com.prirerex.lib.offline_resource.model.ResourceInfo
import java.util.concurrent.ConcurrentHashMap

class ResourceRegistry {
    /**
     * Keys are customIds, web-derived keys or tags, each mapping to the callbacks waiting on it.
     */
    val listenersByKey = ConcurrentHashMap<String, MutableList<DownloadCallback>>()

    fun notifyListeners(
        project: Project?,
        removeAfter: Boolean,
        f: (DownloadCallback) -> Unit
    ) {
        if (project == null) {
            return
        }
        val extend = project.extend
        if (extend == null) {
            return
        }
        val customId = extend.customId
        val listeners = this.listenersByKey
        // Empty customIds are skipped. A project with both a customId and a web key notifies both
        // lists, so a callback registered under both runs twice.
        if (customId != null && customId.length > 0) {
            try {
                // An exception from one callback stops the rest of that list and is logged. The
                // finally still removes the key when removeAfter is set.
                listeners[customId]?.forEach(f)
            } catch (e: Exception) {
                AppLogger.instance.e("3f96694ec18", "23db00b08" + e.message, e)
            } finally {
                if (removeAfter) {
                    removeListener(customId, null)
                }
            }
        }
        val web = extend.web
        if (web != null) {
            // ContextHolder.toKey turns the web value into a key, and an empty key is skipped.
            val webKey = ContextHolder.toKey(web)
            if (webKey.length > 0) {
                try {
                    listeners[webKey]?.forEach(f)
                } catch (e: Exception) {
                    AppLogger.instance.e("3f96694ec18", "23db00b08" + e.message, e)
                } finally {
                    if (removeAfter) {
                        removeListener(webKey, null)
                    }
                }
            }
        }
    }

    fun notifyAndRemove(
        tag: String,
        f: (DownloadCallback) -> Unit
    ) {
        try {
            listenersByKey[tag]?.forEach(f)
        } catch (e: Exception) {
            AppLogger.instance.e("3f96694ec18", "23db00b08" + e.message, e)
        } finally {
            // The tag is dropped even if a callback threw.
            removeListener(tag, null)
        }
    }

    fun removeListener(key: String, callback: DownloadCallback?) {
        val listeners = this.listenersByKey
        if (callback != null) {
            // Only the given callback is removed; the key goes only when it has no list
            val list: MutableList<DownloadCallback>? = listeners[key]
            // remove on a list returns true or false, so null comes only from a missing list. A
            // list emptied by this removal stays in the map.
            if (list?.remove(callback) == null) {
                listeners.remove(key)
            }
        } else {
            listeners.remove(key)
        }
        // Logged on every call, including when nothing was registered.
        AppLogger.instance.i("3f96694ec18", "908d0" + key + "7074bd520c6" + callback)
    }

    fun release(project: Project?) {
        // Delivers onDone to every listener of the project, then removes its keys.
        notifyListeners(project, true, DownloadCallback::onDone)
    }

    /** [Companion.resolvePath] through a registry instance. */
    fun resolvePath(type: Int, baseUrl: String, path: String): String =
        Companion.resolvePath(type, baseUrl, path)

    /** [Companion.resolveResource] through a registry instance. */
    fun resolveResource(key: String, path: String): ResourceInfo? =
        Companion.resolveResource(key, path)

    companion object {
        fun resolveResource(
            key: String,
            path: String
        ): ResourceInfo? {
            val store = OfflineResource.resourceStore
            // A project in the store's by-key map wins. The local config is searched only when
            // this lookup misses.
            val project: Project? = store.getProjectsByKey()[key]
            if (project != null) {
                // A non-empty path not starting with the StringDecoder value of "/" gets that
                // value prepended. An empty path stays empty, so localPath is just the
                // resolveTypePath result.
                val slashPath =
                    if (path.length > 0 && !path.startsWith(StringDecoder.decode("/"))) StringDecoder.decode("/") + path else path
                val fullMD5 = project.fullMD5
                // Built from the project's type and fullMD5 with the path appended. The status is
                // CACHED only if a file exists there.
                val localPath = ResourceCache.resolveTypePath(
                    project.type,
                    fullMD5 ?: StringDecoder.decode("")
                ) + slashPath
                val exists = kotlin.jvm.internal.FileHelper.exists(localPath)
                return ResourceInfo(
                    project.id ?: StringDecoder.decode(""),
                    project.uTime,
                    project.fullMD5 ?: StringDecoder.decode(""),
                    project.fullUrl ?: StringDecoder.decode(""),
                    if (exists) CacheStatus.CACHED else CacheStatus.NO_CACHE,
                    project.type,
                    localPath,
                    isRedirect = project.extend?.isRedirect ?: 0,
                    subtype = project.subType.toString()
                )
            }
            val config = store.getLocalResourceConfig()
            if (config != null) {
                val projects = config.projects
                if (projects != null) {
                    // The first config project whose customId equals the key wins. It is reported
                    // as PENDING_CACHE with no local path, and nothing is checked on disk.
                    for (candidate in projects) {
                        if (candidate.extend?.customId == key) {
                            return ResourceInfo(
                                candidate.id ?: StringDecoder.decode(""),
                                candidate.uTime,
                                candidate.fullMD5 ?: StringDecoder.decode(""),
                                candidate.fullUrl ?: StringDecoder.decode(""),
                                CacheStatus.PENDING_CACHE,
                                candidate.type,
                                StringDecoder.decode(""),
                                isRedirect = candidate.extend?.isRedirect ?: 0,
                                subtype = candidate.subType.toString()
                            )
                        }
                    }
                }
            }
            // The key matched neither the store's projects nor the config.
            return null
        }

        fun resolvePath(
            type: Int,
            baseUrl: String,
            path: String
        ): String {
            val relative =
                if (path.startsWithPrefix(baseUrl, false)) {
                    path.substring(baseUrl.length)
                } else {
                    Uri.parse(path).path ?: StringDecoder.decode("")
                }
            val normalized =
                if (relative.startsWith(StringDecoder.decode("/"))) relative else StringDecoder.decode("/") + relative
            // Root paths of types 1 and 6 fall back to the default page
            return if ((normalized.isEmpty() || normalized == "/") && (type == 1 || type == 6)) {
                // An empty result and a bare "/" both count as root here. Other types return the
                // root path unchanged.
                StringDecoder.decode("/t.xhldnmei")
            } else normalized
        }
    }
}
