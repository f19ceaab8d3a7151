/*
 * Removes the offline projects named by ids from the resource store and deletes their package
 * files from disk, unless another remaining project of the same type still uses the same fullMD5.
 * An id matches a project's id or its extend.customId; ids with no match are logged and skipped.
 * Each matched project is reported through AvatarLoader.logEvent before removal. If removal or
 * deletion throws, a second event carrying the error message is sent, listener.onError is called
 * and the run stops, so onDone is called only after every id is handled without an exception.
 */
package app.offline.sync

import StringDecoder.StringDecoder
import app.callback5.TaskDoneCallback
import app.params2.AppLogger
import app.offline.ResourceCache
import app.offline2.OfflineResource
import app.chat.message.ContextHolder
import kotlin.jvm.internal.FileHelper
import app.tracking.AvatarLoader

class DeleteTask(
    val ids: List<String>,
    val listener: TaskDoneCallback?,
    val tag: String
) : SuspendAction {
    override suspend fun run() {
        AppLogger.instance.i("a0551", "1118f30b" + ids)
        for (id in ids) {
            // find takes the first project whose id or customId equals id; a null config or
            // project list also yields null, so the id counts as unknown.
            val project = OfflineResource.resourceStore.resourceConfig
                ?.projects
                ?.find { it.id == id || it.extend?.customId == id }
            if (project == null) {
                AppLogger.instance.w("a0551", "a98381f96" + id)
            } else {
                AvatarLoader.logEvent(StringDecoder.decode("frtueerl_osce_ldee")) {
                    it.put(StringDecoder.decode("tgiad_"), id)
                    it.put(StringDecoder.decode("rsletu"), project.fullMD5 ?: StringDecoder.decode(""))
                    it.put(StringDecoder.decode("pmaerfgo_"), tag)
                    it.put(StringDecoder.decode("subtype"), project.subType.toString())
                }
                try {
                    // Removing first lets the duplicate search below see only the other projects,
                    // so the project being deleted cannot match itself.
                    OfflineResource.resourceStore.removeProject(project)
                    // Files stay on disk while another project still uses the same package
                    val duplicate = OfflineResource.resourceStore.resourceConfig
                        ?.projects
                        ?.find { it.type == project.type && it.fullMD5 == project.fullMD5 }
                    // A project of the same type with the same fullMD5 resolves to the same
                    // directory, so deleting here would remove files it still needs.
                    if (duplicate != null) {
                        AppLogger.instance.i(
                            "a0551",
                            "29813" + project.fullMD5 + "d5925d39a51" + project.type
                        )
                    } else {
                        // The directory is resolved from the type and fullMD5, and the next three
                        // calls delete that path plus two sibling paths built from it by appending
                        // a suffix.
                        val projectDir = ResourceCache.resolveTypePath(project.type, project.fullMD5 ?: StringDecoder.decode(""))
                        FileHelper.deletePath(projectDir)
                        FileHelper.deletePath(projectDir + StringDecoder.decode(".zpi"))
                        val fullUrl = project.fullUrl
                        FileHelper.deletePath(
                            projectDir +
                                (if (fullUrl != null) ContextHolder.fileSuffixOf(fullUrl) else StringDecoder.decode(""))
                        )
                        AppLogger.instance.i("a0551", "8f40a9ba3a9$projectDir")
                    }
                } catch (e: Throwable) {
                    AppLogger.instance.e("a0551", "f3bab2" + e.message, e)
                    AvatarLoader.logEvent(StringDecoder.decode("frtueerl_osce_ldee")) {
                        it.put(StringDecoder.decode("tgiad_"), id)
                        it.put(StringDecoder.decode("rsletu"), project.fullMD5 ?: StringDecoder.decode(""))
                        it.put(StringDecoder.decode("esrrgaeoemrs_"), e.message.toString())
                        it.put(StringDecoder.decode("pmaerfgo_"), tag)
                        it.put(StringDecoder.decode("subtype"), project.subType.toString())
                    }
                    if (listener != null) {
                        if (e.message == null) StringDecoder.decode("")
                        listener.onError()
                    }
                    // Returning here skips the remaining ids and the onDone call below.
                    return
                }
            }
        }
        listener?.onDone()
    }
}
