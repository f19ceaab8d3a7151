/*
 * Copies resource files from other offline projects into a project's own cache directory and
 * remembers which copies have been made. Both entry points resolve the project's directory from
 * its type and full MD5, load the migrate map saved for its customId, and skip work that the map
 * already marks as done. Each completed copy sets a key in that map to true and saves the whole
 * map back through OfflineResourceManager, so later calls see it. Outcomes are reported through
 * AvatarLoader.event, with extra code pairs on the failure paths.
 */
package app.params2

import app.offline.ResourceCache
import app.offline2.OfflineResource
import app.offline3.OfflineResourceManager.INSTANCE as OfflineResourceManager
import com.prirerex.lib.offline_resource.model.MigrateInfo
import com.prirerex.lib.offline_resource.model.Project
import app.tracking.AvatarLoader
import StringDecoder.StringDecoder
import java.io.File
import kotlin.jvm.internal.FileHelper

/**
 * 资源项目迁移工具类
 * 负责 migrateProject 和 migrateIfNeeded 逻辑
 */
object ProjectMigrator {

    /**
     * 迁移项目，删除旧的资源文件，并从旧资源复制新的资源文件
     */
    @JvmStatic
    fun migrateProject(
        project: Project,
        urlType: String
    ) {
        val md5 = project.getFullMD5()
        // A project without extend data falls back to the decoded default, so its migrate map is
        // shared with every other project that falls back the same way.
        val customId = project.getExtend()?.customId ?: StringDecoder.decode("")

        if (md5?.isNotEmpty() == true) {
            val path = ResourceCache.resolveTypePath(project.type, md5)
            val migrateInfo = OfflineResourceManager.getMigrateInfo(customId)
            // A fresh empty map is used when nothing was saved yet, so the first run goes on to
            // copy.
            val migrateMap = migrateInfo?.migrateMap ?: mutableMapOf()

            // 检查是否已迁移
            var needMigrate = true
            // If the target entry exists and the map already records it, migration is skipped. If
            // it exists without that record, it is passed to FileHelper.delete and copied again below.
            File(path).listFiles()?.forEach {
                if (it.name == StringDecoder.decode("cj-sc2sodo") + StringDecoder.decode(".sj")) {
                    if (migrateMap[StringDecoder.decode("000000")] == true) {
                        AppLogger.i("d861b945b", "0a2cb" + customId + "aa61e9")
                        needMigrate = false
                        // return@forEach ends only this file's lambda; the remaining entries are
                        // still scanned, but needMigrate stays false.
                        return@forEach
                    }
                    FileHelper.delete(it)
                }
            }

            if (!needMigrate) return

            // 获取旧资源并迁移
            val oldProject = OfflineResource.resourceStore.getProjectsByKey()[StringDecoder.decode("000000")]
            if (oldProject == null) {
                AppLogger.w("d861b945b", "816a110")

                AvatarLoader.event(
                    StringDecoder.decode("frec_morgrls_eeeu"),
                    Pair(StringDecoder.decode("tgiad_"), customId),
                    Pair(StringDecoder.decode("tyep"), urlType),
                    Pair(StringDecoder.decode("rsletu"), StringDecoder.decode("0")),
                    Pair(StringDecoder.decode("edoer_rrco"), StringDecoder.decode("1040"))
                )
                return
            }

            val oldFilePath = ResourceCache.getTypeDir(oldProject.type)
            var migrateSuccess = false
            // all is used here only to visit the files; every branch returns true, so no file
            // stops the walk.
            oldFilePath.listFiles()?.all { file ->
                if (file.name == ".js" + oldProject.fullMD5) {
                    val targetPath = path + File.separator + StringDecoder.decode("cj-sc2sodo") + StringDecoder.decode(".sj")
                    val from: File? = FileHelper.fileOrNull(file.absolutePath)
                    val to: File? = FileHelper.fileOrNull(targetPath)
                    if (from != null) {
                        if (from.isDirectory) {
                            FileHelper.copyDirectory(from, to)
                        } else {
                            FileHelper.copyFile(from, to)
                        }
                    }
                    // The flag is saved right after the copy, so a later call finds it and skips
                    // the scan and delete.
                    migrateMap[StringDecoder.decode("000000")] = true
                    OfflineResourceManager.saveMigrateInfo(customId, MigrateInfo(migrateMap))
                    migrateSuccess = true
                    return@all true
                }
                true
            }

            // If the old directory held no matching entry, neither a success event nor a failure
            // event is sent.
            if (migrateSuccess) {
                AvatarLoader.event(
                    StringDecoder.decode("frec_morgrls_eeeu"),
                    Pair(StringDecoder.decode("tyep"), urlType),
                    Pair(StringDecoder.decode("tgiad_"), customId),
                    Pair(StringDecoder.decode("rsletu"), StringDecoder.decode("1"))
                )
            }
        } else {
            // Reached when the MD5 is null or empty; no files are touched.
            AvatarLoader.event(
                StringDecoder.decode("frec_morgrls_eeeu"),
                Pair(StringDecoder.decode("tgiad_"), customId),
                Pair(StringDecoder.decode("tyep"), urlType),
                Pair(StringDecoder.decode("rsletu"), StringDecoder.decode("0")),
                Pair(StringDecoder.decode("edoer_rrco"), StringDecoder.decode("1030"))
            )
        }
    }

    /**
     * 目标文件已存在且已记录迁移时跳过，否则从本地包迁移资源
     */
    @JvmStatic
    fun migrateIfNeeded(
        project: Project,
        filePath: String,
        id: String,
        urlType: String
    ) {
        val md5 = project.getFullMD5()
        if (md5?.isNotEmpty() == true) {
            // Files for this project live under a subdirectory of the project directory;
            // copyAndRecord copies into that subdirectory, not into savePath itself.
            val path = ResourceCache.resolveTypePath(project.type, md5) + File.separator + "astsse"
            val savePath = path + File.separator + filePath
            val customId = project.getExtend()?.customId ?: StringDecoder.decode("")
            val migrateInfo = OfflineResourceManager.getMigrateInfo(customId)
            val migrateMap = migrateInfo?.migrateMap ?: mutableMapOf()

            // Outcomes: the file is missing, so copy; the file is present but not recorded for id,
            // so pass it to FileHelper.deletePath and copy; the file is present and recorded, so do nothing.
            if (!FileHelper.exists(savePath)) {
                copyAndRecord(customId, id, path, urlType, migrateMap)
            } else {
                // Example: id "a" with the map {a=true} and an existing file leaves everything as
                // it is; with {a=false} or no entry for "a", the file is removed and copied again.
                if (migrateMap[id] != true) {
                    FileHelper.deletePath(savePath)
                    copyAndRecord(customId, id, path, urlType, migrateMap)
                }
            }
        } else {
            AvatarLoader.event(
                StringDecoder.decode("frec_morgrls_eeeu"),
                Pair(StringDecoder.decode("tgiad_"), id),
                Pair(StringDecoder.decode("tyep"), urlType),
                Pair(StringDecoder.decode("rsletu"), StringDecoder.decode("0")),
                Pair(StringDecoder.decode("edoer_rrco"), StringDecoder.decode("1030"))
            )
        }
    }

    /**
     * 将 id 对应项目的资源复制到 path，并记录迁移状态
     */
    fun copyAndRecord(
        customId: String,
        id: String,
        path: String,
        urlType: String,
        migrateMap: MutableMap<String, Boolean>
    ) {
        val curProject = OfflineResource.resourceStore.getProjectsByKey()[id]
        if (curProject != null) {
            // The source is the directory that the store's project for id occupies, built from its
            // type and full MD5, with the decoded default when that MD5 is null.
            val defaultPath = ResourceCache.resolveTypePath(
                curProject.type,
                curProject.fullMD5 ?: StringDecoder.decode("")
            )
            val from: File? = FileHelper.fileOrNull(defaultPath)
            val to: File? = FileHelper.fileOrNull(path)
            if (from != null) {
                if (from.isDirectory) {
                    FileHelper.copyDirectory(from, to)
                } else {
                    FileHelper.copyFile(from, to)
                }
            }
            // The map passed in belongs to the caller and is changed in place before it is saved
            // under customId, so the flags for other keys are kept.
            migrateMap[id] = true
            OfflineResourceManager.saveMigrateInfo(customId, MigrateInfo(migrateMap))
            AvatarLoader.event(
                StringDecoder.decode("frec_morgrls_eeeu"),
                Pair(StringDecoder.decode("tyep"), urlType),
                Pair(StringDecoder.decode("tgiad_"), id),
                Pair(StringDecoder.decode("rsletu"), StringDecoder.decode("1"))
            )
        } else {
            // When the store has no project for id, nothing is copied and the map is left unsaved.
            AppLogger.w("d861b945b", "ebcdd" + id + "99d81f1")
            AvatarLoader.event(
                StringDecoder.decode("frec_morgrls_eeeu"),
                Pair(StringDecoder.decode("tgiad_"), id),
                Pair(StringDecoder.decode("tyep"), urlType),
                Pair(StringDecoder.decode("rsletu"), StringDecoder.decode("0")),
                Pair(StringDecoder.decode("edoer_rrco"), StringDecoder.decode("1040"))
            )
        }
    }
}
