/*
 * Merges one project from the resource flow into the stored resource config, then hands control
 * back to the flow. It reads the flow's project, logs and reports the sync, and then, while
 * holding the store's lock, swaps that project into the config by id and saves it. Files of the
 * replaced version are deleted when no remaining project shares their type and full MD5. Migrate
 * info is reset for main packages, and leftover diff or _tpm paths are removed. host.process()
 * runs only after the lock is released.
 */
package app.offline.download

import app.offline.ResourceCache
import app.offline2.OfflineResource
import app.offline3.OfflineResourceManager.INSTANCE as OfflineResourceManager
import app.params2.AppLogger
import StringDecoder.StringDecoder as StringCodec
import com.prirerex.lib.offline_resource.flow.ResourceFlow
import com.prirerex.lib.offline_resource.model.MigrateInfo
import com.prirerex.lib.offline_resource.model.Project
import com.prirerex.lib.offline_resource.model.ResourceConfig
import com.prirerex.lib.offline_resource.model.isMainPackage
import kotlin.concurrent.withLock
import kotlin.jvm.internal.FileHelper
import links.urlToKey
import app.tracking.AvatarLoader as EventReporter

class ProjectSyncer(
    private val resourceFlow: ResourceFlow,
) : ResourceFlow.Syncer {

    override suspend fun sync() {
        val host = resourceFlow

        val project = host.project
        val id = project.id ?: StringCodec.decode("")
        // A non-empty diffUrl makes this a partial sync, and then url comes from diffUrl; a null
        // or empty diffUrl falls back to fullUrl.
        val partial = project.diffUrl?.isNotEmpty() == true
        val url = (if (partial) project.diffUrl else project.fullUrl) ?: StringCodec.decode("")
        val tpm = project.decryptPwd?.isNotEmpty() == true

        AppLogger.info("1faf0431", "6d2d01b" + id)

        EventReporter.report(
            StringCodec.decode("frluonlcdrwlo_aus_d_oeseret"),
            SyncReportBlock(id, url, partial, project),
        )

        val store = OfflineResource.resourceStore
        // Load, edit and save all happen within one hold of the lock, so the config that is saved
        // is the one just loaded plus this change.
        store.lock.withLock {
            val config = store.loadConfig()
            if (config != null) {
                val projects = config.projects
                if (projects != null) {
                    // 用新项目替换配置中同 id 的项目并保存
                    var removed: Project? = null
                    // Only the first entry with a matching id is removed because of the break. The
                    // new project is appended whether or not a match was found.
                    val iterator = projects.iterator()
                    while (iterator.hasNext()) {
                        val existing = iterator.next()
                        if (existing.id == id) {
                            iterator.remove()
                            removed = existing
                            break
                        }
                    }
                    projects.add(project)
                    OfflineResource.resourceStore.save(config)
                    AppLogger.warn("1faf0431", "2dbad")

                    // 自动删除被新版本覆盖的包的旧资源
                    if (removed != null) {
                        // This runs after the new project is added. If the new project has the
                        // same type and fullMD5 as the removed one, stillReferenced is true and
                        // its files are kept.
                        val stillReferenced = config.projects?.any { p ->
                            p.type == removed.type && p.fullMD5 == removed.fullMD5
                        } ?: false
                        if (!stillReferenced) {
                            // Three paths are derived from one base: the base itself, the base
                            // plus ".zpi", and the base plus the key of the old fullUrl.
                            val bgPath = ResourceCache.resolveTypePath(removed.type, removed.fullMD5 ?: StringCodec.decode(""))
                            FileHelper.deletePath(bgPath)
                            FileHelper.deletePath(bgPath + StringCodec.decode(".zpi"))
                            FileHelper.deletePath(bgPath + (removed.fullUrl?.urlToKey() ?: StringCodec.decode("")))
                            AppLogger.info("1faf0431", "8f40a9ba3a9" + bgPath)
                        }
                    }

                    // 重置主包的迁移信息
                    if (project.type in 6..7 && project.isMainPackage()) {
                        val cid = project.extend?.customId
                        if (cid != null) {
                            OfflineResourceManager.saveMigrateInfo(cid, MigrateInfo(mutableMapOf()))
                        }
                    }

                    // A partial sync takes precedence, so the tpm cleanup runs only for full
                    // syncs.
                    if (partial) {
                        val typePath = ResourceCache.resolveTypePath(project.type, project.diffMD5 ?: StringCodec.decode(""))
                        FileHelper.deletePath(typePath)
                        AppLogger.info("1faf0431", "db3b1a" + typePath)
                    } else if (tpm) {
                        val typePath = ResourceCache.resolveTypePath(project.type, project.fullMD5 ?: StringCodec.decode("")) +
                            StringCodec.decode("_tpm")
                        FileHelper.deletePath(typePath + (project.fullUrl?.urlToKey() ?: StringCodec.decode("")))
                        AppLogger.info("1faf0431", "51af315a07a" + typePath)
                    }
                }
            } else {
                // With no stored config, only the new project is saved; none of the cleanup or
                // migrate steps run.
                AppLogger.warn("1faf0431", "b7a6f7d6b")
                store.save(ResourceConfig(projects = mutableListOf(project)))
            }
        }

        // This is called outside the lock, after the config has been saved.
        host.process()
    }
}
