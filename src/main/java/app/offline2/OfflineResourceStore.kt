/*
 * Caches four persisted configs, read through getSsrConfig, getResourceConfig,
 * getLocalResourceConfig and getLocalSsrConfig, each loaded lazily on first read and guarded by
 * its own ReentrantLock. Three are parsed with Gson from JSON that OfflineResourceManager keeps
 * under a fixed key; getLocalResourceConfig asks OfflineResourceManager directly. Saving writes
 * both the field and the store. The resource config and the web SSR config also keep lookup maps
 * that are rebuilt on each load or save. The remove methods edit a loaded config in place and save
 * it back under the same lock. checkProjectUpdate and refreshAutoProjects choose between launching
 * sync tasks and starting downloads.
 */
package app.offline2

import StringDecoder.StringDecoder as StringDecoder2
import app.callback5.DownloadCallback
import app.callback5.ErrorCallback
import app.chat.message.ContextHolder
import app.device2.JsonUtils
import app.offline.sync.ProjectSyncTask
import app.offline.sync.ResourceSync
import app.offline.sync.ResourceSyncTask
import app.offline.sync.SsrSync
import app.offline.sync.SuspendLauncher
import app.offline3.OfflineResourceManager
import app.params2.AppLogger
import com.prirerex.lib.offline_resource.model.Project
import com.prirerex.lib.offline_resource.model.ResourceConfig
import com.prirerex.lib.offline_resource.model.SSRConfig
import com.prirerex.lib.offline_resource.model.SSRProject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class OfflineResourceStore {
    /**
     * Each lock guards one cache: this one guards webSsrConfig and ssrProjectsByWeb,
     * localResourceLock guards resourceConfig, resourceConfigLock guards localResourceConfig and
     * its indexing, and localSsrLock guards localSsrConfig.
     */
    val ssrConfigLock = ReentrantLock()
    val localResourceLock = ReentrantLock()
    val resourceConfigLock = ReentrantLock()
    val localSsrLock = ReentrantLock()

    /**
     * The store-wide lock a config edit (read, change, save) runs under, so two edits cannot
     * interleave and lose each other's change.
     */
    val lock = ReentrantLock()

    var webSsrConfig: SSRConfig? = null
    @JvmField var localResourceConfig: ResourceConfig? = null
    @JvmField var resourceConfig: ResourceConfig? = null
    @JvmField var localSsrConfig: SSRConfig? = null

    @JvmField val projectsByKey = ConcurrentHashMap<String, Project>()
    /**
     * Maps a normalized web key to an SSR project and is rebuilt whenever webSsrConfig is loaded
     * or replaced; ProjectLookupJob reads it directly.
     */
    val ssrProjectsByWeb = ConcurrentHashMap<String, SSRProject>()

    /** The SSR config (the same as [getSsrConfig]; reading it loads the config when needed). */
    val ssrConfig: SSRConfig?
        @JvmName("ssrConfig") get() = getSsrConfig()

    fun getSsrConfig(): SSRConfig? {
        return ssrConfigLock.withLock {
            // Loads only while the cache is null; if nothing is stored, the field stays null and
            // the next call tries again.
            if (webSsrConfig == null) {
                val key = StringDecoder2.decode("lssgo_aeirfccrelnoors__cu")
                val json = OfflineResourceManager.instance.getString(key, null)
                webSsrConfig = json?.let { JsonUtils.gson.fromJson(it, SSRConfig::class.java) }
                // Clearing first keeps projects from an earlier config out of the index; projects
                // without a web value are skipped, and when two normalized keys collide the later
                // project wins.
                ssrProjectsByWeb.clear()
                val projects = webSsrConfig?.projects ?: emptyList()
                projects.forEach { project ->
                    project.web?.let { web ->
                        ssrProjectsByWeb[ContextHolder.normalizeWebKey(web)] = project
                    }
                }
            }
            webSsrConfig
        }
    }

    fun getResourceConfig(): ResourceConfig? {
        return resourceConfigLock.withLock {
            if (localResourceConfig == null) {
                val key = StringDecoder2.decode("lsoleccacegnru_ir_foo")
                val json = OfflineResourceManager.instance.getString(key, null)
                localResourceConfig = json?.let { JsonUtils.gson.fromJson(it, ResourceConfig::class.java) }
                // The index is rebuilt only when the loaded config has a project list.
                localResourceConfig?.projects?.let { indexProjects(it) }
            }
            localResourceConfig
        }
    }

    /** The resource config in use now (the same as [getResourceConfig]). */
    fun currentConfig(): ResourceConfig? = getResourceConfig()

    /** The stored resource config (the same as [getResourceConfig]). */
    fun loadConfig(): ResourceConfig? = getResourceConfig()

    /** Stores [config] as the resource config and indexes its projects. */
    fun save(config: ResourceConfig) {
        setResourceConfig(config)
    }

    fun getLocalResourceConfig(): ResourceConfig? {
        return localResourceLock.withLock {
            if (resourceConfig == null) {
                // A null result is not cached, so the next call asks OfflineResourceManager again.
                resourceConfig = OfflineResourceManager.instance.getResourceConfig()
            }
            resourceConfig
        }
    }

    fun getLocalSsrConfig(): SSRConfig? {
        return localSsrLock.withLock {
            if (localSsrConfig == null) {
                val key = StringDecoder2.decode("phsga_deidflnr_inoegs_ncn")
                val json = OfflineResourceManager.instance.getString(key, null)
                localSsrConfig = json?.let { JsonUtils.gson.fromJson(it, SSRConfig::class.java) }
            }
            localSsrConfig
        }
    }

    /**
     * The Unit? result is null when the config has no project list; projectsByKey then keeps its
     * previous entries.
     */
    fun setResourceConfig(response: ResourceConfig): Unit? {
        return resourceConfigLock.withLock {
            localResourceConfig = response
            OfflineResourceManager.instance.putValue(response, StringDecoder2.decode("lsoleccacegnru_ir_foo"))
            localResourceConfig?.projects?.let { indexProjects(it) }
        }
    }

    /**
     * Only caches and persists; unlike setResourceConfig, it builds no index for this config.
     */
    fun saveLocalResourceConfig(response: ResourceConfig) {
        localResourceLock.withLock {
            resourceConfig = response
            OfflineResourceManager.instance.putValue(response, StringDecoder2.decode("phoienldc_gndn_ignfae"))
        }
    }

    /** The projects by web key and custom id (the same as [getProjectsByKey]). */
    fun projects(): ConcurrentHashMap<String, Project> = getProjectsByKey()

    fun getProjectsByKey(): ConcurrentHashMap<String, Project> {
        // An empty map triggers a load that fills it through indexProjects; once a config is
        // cached, later calls only return that config, and the map can stay empty.
        if (projectsByKey.isEmpty()) {
            getResourceConfig()
        }
        return projectsByKey
    }

    // Every project is reachable by its normalized web key and by its custom id.
    fun indexProjects(projects: List<Project>) {
        // Clearing makes the map reflect only the given list. A project with web value w and
        // custom id c ends up under two keys; blank keys are skipped, and a later project replaces
        // an earlier one that has the same key.
        projectsByKey.clear()
        projects.forEach { project ->
            val key = project.extend?.web?.let { ContextHolder.normalizeWebKey(it) }.orEmpty()
            if (key.isNotEmpty()) {
                projectsByKey[key] = project
            }
            val customId = project.extend?.customId.orEmpty()
            if (customId.isNotEmpty()) {
                projectsByKey[customId] = project
            }
        }
    }

    fun updateSsrConfig(response: SSRConfig): ConcurrentHashMap<String, SSRProject> {
        return ssrConfigLock.withLock {
            webSsrConfig = response
            OfflineResourceManager.instance.putValue(response, StringDecoder2.decode("lssgo_aeirfccrelnoors__cu"))
            ssrProjectsByWeb.clear()
            val projects = webSsrConfig?.projects ?: emptyList()
            projects.forEach { project ->
                project.web?.let { web ->
                    ssrProjectsByWeb[ContextHolder.normalizeWebKey(web)] = project
                }
            }
            ssrProjectsByWeb
        }
    }

    fun removeProject(project: Project) {
        resourceConfigLock.withLock {
            // withLock is inline, so these returns leave removeProject and the lock is still
            // released; reentrancy lets getResourceConfig and setResourceConfig lock again from
            // inside.
            val resourceConfig = getResourceConfig() ?: return
            val projects = resourceConfig.projects ?: return
            val iterator = projects.iterator()
            // Only the first project with a matching id is removed; if nothing matches, the
            // unchanged config is still saved.
            while (iterator.hasNext()) {
                if (iterator.next().id == project.id) {
                    iterator.remove()
                    break
                }
            }
            setResourceConfig(resourceConfig)
        }
    }

    /**
     * Same steps as removeProject, for the config under localResourceLock.
     */
    fun removeLocalProject(project: Project) {
        localResourceLock.withLock {
            val resourceConfig = getLocalResourceConfig() ?: return
            val projects = resourceConfig.projects ?: return
            val iterator = projects.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().id == project.id) {
                    iterator.remove()
                    break
                }
            }
            saveLocalResourceConfig(resourceConfig)
        }
    }

    /**
     * Same steps as removeProject; updateSsrConfig also rebuilds ssrProjectsByWeb.
     */
    fun removeSsrProject(project: SSRProject) {
        ssrConfigLock.withLock {
            val ssrConfig = getSsrConfig() ?: return
            val projects = ssrConfig.projects ?: return
            val iterator = projects.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().id == project.id) {
                    iterator.remove()
                    break
                }
            }
            updateSsrConfig(ssrConfig)
        }
    }

    fun removeLocalSsrProject(project: SSRProject) {
        localSsrLock.withLock {
            val ssrConfig = getLocalSsrConfig() ?: return
            val projects = ssrConfig.projects ?: return
            val iterator = projects.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().id == project.id) {
                    iterator.remove()
                    break
                }
            }
            saveLocalSsrConfig(ssrConfig)
        }
    }

    fun saveLocalSsrConfig(response: SSRConfig) {
        localSsrLock.withLock {
            localSsrConfig = response
            OfflineResourceManager.instance.putValue(response, StringDecoder2.decode("phsga_deidflnr_inoegs_ncn"))
        }
    }

    /**
     * Registers the callback, then follows one path. A forced and stale check asks the server.
     * Otherwise a matching project in the local resource config is synced. Otherwise a project
     * that is already indexed is released through the registry, and an unknown id is requested
     * from the server.
     */
    fun checkProjectUpdate(customId: String, forceCheck: Boolean, intervalSeconds: Long, callback: DownloadCallback?) {
        val registry = OfflineResource.registry
        if (callback != null) {
            AppLogger.instance.i("3f96694ec18", "f73b4" + customId)
            val listeners = registry.listenersByKey
            // Each call appends to the list of callbacks already kept for this customId.
            val list = listeners[customId] ?: ArrayList()
            list.add(callback)
            listeners[customId] = list
        }
        val local = getProjectsByKey()[customId]
        // Milliseconds since the stored check time. With nothing stored, the default 0 makes this
        // the full epoch time. Example: intervalSeconds 60 and a check 90 s ago give 90000 >=
        // 60000.
        val last = System.currentTimeMillis() - OfflineResourceManager.instance.getLong(String.format(StringDecoder2.decode("luf_en%e_toacsgqet_timr_iss"), customId), 0L)
        // Ask the server again only when forced and the last check is older than the interval.
        if (forceCheck && last >= intervalSeconds * 1000) {
            if (local != null) {
                // The boolean passed is whether customId is already in projectsByKey.
                SuspendLauncher.launch(ResourceSync(customId, true))
            } else {
                SuspendLauncher.launch(ResourceSync(customId, false))
            }
            return
        }
        val config = getLocalResourceConfig()
        config?.projects?.forEach { project ->
            if (project.extend?.customId == customId || project.extend?.web?.let { ContextHolder.normalizeWebKey(it) } == customId) {
                SuspendLauncher.launch(ProjectSyncTask(project, true, local != null))
                return
            }
        }
        if (local != null) {
            OfflineResource.registry.release(local)
        } else {
            SuspendLauncher.launch(ResourceSync(customId, false))
        }
    }

    /**
     * Projects in the local resource config whose isAuto equals 0 are downloaded directly. The
     * callback gets onDone before any download starts, and includeAll false stops right after
     * that. With no such projects, or no config, a ResourceSyncTask takes over the callback.
     */
    fun refreshAutoProjects(includeAll: Boolean, callback: ErrorCallback?) {
        AppLogger.instance.i("0ce4cd8caa7", "c6387fb")
        val config = getLocalResourceConfig()
        val autoProjects = config?.projects?.filter { it.extend?.isAuto == 0 }.orEmpty()
        if (autoProjects.isNotEmpty()) {
            callback?.onDone()
            if (!includeAll) {
                AppLogger.instance.w("0ce4cd8caa7", "64604b02")
                return
            }
            for (project in autoProjects) {
                // A project counts as present when projectsByKey holds it by normalized web key,
                // or else by custom id.
                val local = getProjectsByKey()[project.extend?.web?.let { ContextHolder.normalizeWebKey(it) }.orEmpty()]
                    ?: getProjectsByKey()[project.extend?.customId.orEmpty()]
                ProjectDownloader.startDownload(project, local != null, 2)
            }
            AppLogger.instance.w("0ce4cd8caa7", "6f182c")
            return
        }
        SuspendLauncher.launch(ResourceSyncTask(includeAll, callback))
    }

    companion object {
        /**
         * Launches an SSR sync only when the local SSR config is missing or has no projects.
         */
        fun ensureSsrConfigLoaded(store: OfflineResourceStore) {
            AppLogger.instance.i("0ce4cd8caa7", "101f3b08f2")
            val ssrConfig = store.getLocalSsrConfig()
            if (ssrConfig?.projects?.isNotEmpty() == true) {
                AppLogger.instance.w("0ce4cd8caa7", "25972982")
                return
            }
            SuspendLauncher.launch(SsrSync(false, null))
        }

        /**
         * With lastOrNull, the last of several projects that share an id wins; a null id matches a
         * project whose id is null.
         */
        fun findSsrProjectById(id: String?): SSRProject? {
            val store = OfflineResource.resourceStore
            return store.getSsrConfig()?.projects?.lastOrNull { it.id == id }
        }
    }
}
