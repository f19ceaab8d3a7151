/*
 * Starts the download-and-update pipeline for one project and, once no project is pending,
 * launches deletions or maintenance. run ends early in four cases: there is no network; the
 * resource layer is initialized and force is not set; the project is type 6 or 7, its
 * extend.isSubPackage() returns 0 and its customId has a non-empty tag set; or the id is already
 * in pendingProjects. Otherwise the id is added to pendingProjects and a ResourceFlow with five
 * steps is started. Its listener removes the id again on success or error and then calls
 * checkQueueFinished. The retry flag decides whether a failure only releases the project or also
 * notifies listeners with an error.
 */
package app.offline.sync

import StringDecoder.StringDecoder
import app.compose.AppUtils
import app.callback5.CallbackState
import app.device2.NetworkUtil2
import app.download.CoroutineScopes
import app.download.TaskInfoLoader
import app.download2.DownloadManager2
import app.download2.DownloadPayload
import app.layout.CacheIndex as ResourceMaintenance
import app.offline.download.ProjectDownloader
import app.offline.download.ProjectPreparer
import app.offline.download.ProjectSyncer
import app.offline.download.ProjectUpdater
import app.offline.download.ResourceUpdateFlow
import app.offline2.ErrorCallbackAction
import app.offline2.OfflineResource
import app.offline2.ProjectProgressCallback
import app.offline3.OfflineResourceManager.INSTANCE as OfflineResourceManager
import com.prirerex.lib.downloader.publish.TaskInfo
import com.prirerex.lib.offline_resource.flow.ResourceFlow
import com.prirerex.lib.offline_resource.model.Project
import com.prirerex.lib.offline_resource.model.getUTime
import app.params2.AppLogger
import kotlinx.coroutines.launch

/**
 * force skips the initialized check, and for an id that is already pending it resumes the stalled
 * download. retry turns reported failures into a plain registry release.
 */
class ProjectSyncTask(
    val project: Project,
    val force: Boolean,
    val retry: Boolean
) : SuspendAction {
    override suspend fun run() {
        val context = NetworkUtil2.contextLazy
        if (!NetworkUtil2.isNetworkAvailable(OfflineResource.getContext())) {
            if (retry) {
                // This split between release with retry and an error action sent to listeners
                // without it is repeated in every failure path of this class.
                OfflineResource.registry.release(project)
            } else {
                OfflineResource.registry.notifyListeners(
                    project, true,
                    ErrorCallbackAction(project, IllegalStateException(StringDecoder.decode("n eotn")))
                )
            }
            AppLogger.instance.w("939d471", "8fe854c874" + project.id)
            return
        }
        if (!force && OfflineResource.initialized) {
            val id = project.id
            // Without force, once initialized, the project is only recorded in keyValues under its
            // own id. A null id records nothing.
            if (id != null) OfflineResource.keyValues[id] = id
            AppLogger.instance.w("939d471", "03b992d88c4" + project.id)
            return
        }
        // 6..7 is an inclusive range, so only types 6 and 7 are checked here. Type 5 or 8, for
        // example, goes straight to the pending check.
        if (project.type in 6..7) {
            val extend = project.extend
            if (extend != null && extend.isSubPackage() == 0) {
                val tagGroup = OfflineResource.tagSets[project.extend?.customId]
                if (tagGroup != null && tagGroup.size > 0) {
                    if (retry) {
                        OfflineResource.registry.release(project)
                    } else {
                        OfflineResource.registry.notifyListeners(
                            project, true,
                            ErrorCallbackAction(
                                project,
                                IllegalStateException(StringDecoder.decode("r gisuconier suse"))
                            )
                        )
                    }
                    AppLogger.instance.w("939d471", "45e3864f9" + project.id)
                    return
                }
            }
        }
        val queue = OfflineResource.pendingProjects
        // A null id maps to the same fallback key here and at the add below, so projects without
        // an id share one queue entry.
        if (queue.contains(project.id ?: StringDecoder.decode(""))) {
            if (force) {
                // diffUrl is preferred when it is non-empty, otherwise fullUrl is used. The key
                // generated from a payload with that URL is used to look up the existing task's
                // info.
                val url = if (!project.diffUrl.isNullOrEmpty()) project.diffUrl else project.fullUrl
                val payload = DownloadPayload(url ?: StringDecoder.decode(""))
                val taskId = AppUtils.instance.generateKey(payload)
                val callback: (TaskInfo?) -> Unit = { info: TaskInfo? ->
                    AppLogger.instance.i(
                        "939d471",
                        "c209f1" + project.id + "a543f7105f" + payload.url + "e5f0ed" + info?.status
                    )
                    if (info != null && info.status != "SUCCESS" && info.status != "START") {
                        DownloadManager2.resume(taskId, true)
                    }
                }
                // The lookup runs on the shared scope after checkInitialized, so run returns
                // without waiting for the resume decision.
                DownloadManager2.checkInitialized()
                CoroutineScopes.getScope().launch { TaskInfoLoader(taskId, callback).load() }
            }
            AppLogger.instance.w("939d471", "2a4141f" + project.id)
            return
        }
        queue.add(project.id ?: StringDecoder.decode(""))
        AppLogger.instance.i(
            "939d471",
            "a1f0919f35" + getUTime(project) + "b97faaef86" + force + "cd0bead8" + retry
        )
        val flow = ResourceFlow(project)
        val actions = flow.steps
        // actions is the same list as flow.steps. flow.index is set to 0 below, so proceed starts
        // with the first step added here, ProjectDownloader.
        actions.add(ProjectDownloader(flow, retry))
        actions.add(ProjectUpdater(flow, force))
        actions.add(ResourceUpdateFlow(flow))
        actions.add(ProjectSyncer(flow))
        actions.add(ProjectPreparer(flow))
        flow.listener = object : ResourceFlow.Listener {
            override fun onSuccess(project: Project) {
                // Completion is reported at progress 1.0 through this listener's onProgress before
                // the registry release, so registry listeners receive the END state first.
                flow.listener?.onProgress(flow.project, CallbackState.END, 1.0f)
                // Success and error both clear the local project and the pending id before
                // checkQueueFinished. That call acts only when the queue is empty.
                OfflineResource.resourceStore.removeLocalProject(project)
                val pid = project.id ?: StringDecoder.decode("")
                queue.remove(pid)
                OfflineResource.registry.release(project)
                ProjectSyncTask.checkQueueFinished(task = this@ProjectSyncTask, list = queue)
            }

            override fun onError(project: Project, error: Exception) {
                OfflineResource.resourceStore.removeLocalProject(project)
                val pid = project.id ?: StringDecoder.decode("")
                queue.remove(pid)
                if (retry) {
                    OfflineResource.registry.release(project)
                } else {
                    OfflineResource.registry.notifyListeners(
                        project, true,
                        ErrorCallbackAction(project, error)
                    )
                }
                ProjectSyncTask.checkQueueFinished(task = this@ProjectSyncTask, list = queue)
            }

            override fun onProgress(project: Project, state: CallbackState, progress: Float) {
                OfflineResource.registry.notifyListeners(
                    project, false,
                    ProjectProgressCallback(project, state, progress)
                )
            }
        }
        if (actions.size == 0) {
            AppLogger.instance.w(ResourceFlow.TAG, "1d0ce2742")
        } else {
            flow.index = 0
            flow.proceed()
        }
    }

    companion object {
        // Once no project is pending, run the configured deletions or the periodic maintenance
        fun checkQueueFinished(task: ProjectSyncTask, list: List<String>) {
            // A null config or null deletes falls through to the maintenance check. A non-null
            // deletes list, even an empty one, launches a DeleteTask instead and skips maintenance
            // on this call. An empty list makes DeleteTask call onDone at once.
            if (list.size == 0) {
                val deletes = OfflineResource.resourceStore.getResourceConfig()?.deletes
                if (deletes != null) {
                    val listener = ProjectTaskCallback(task)
                    SuspendLauncher.launch(
                        DeleteTask(deletes, listener, StringDecoder.decode("2"))
                    )
                    return
                }
                scheduleMaintenanceIfDue()
            }
        }

        // Runs the maintenance at most once every three days
        fun scheduleMaintenanceIfDue() {
            val now = System.currentTimeMillis()
            // A missing stored value defaults to 0, so the first check always launches
            // maintenance. The interval is 259200000 ms, which is 3 × 24 × 3600 × 1000. For
            // example, after a run at 1000000000, the next one needs now to be above 1259200000.
            val lastCleanup = OfflineResourceManager.getLong(StringDecoder.decode("lastltemac_r_ie"), 0L)
            if (now - lastCleanup > 259200000L) {
                // The timestamp is stored before launch, so another call within the window skips
                // maintenance even if the launched run has not finished or failed.
                OfflineResourceManager.putValue(now, StringDecoder.decode("lastltemac_r_ie"))
                SuspendLauncher.launch(ResourceMaintenance())
            }
        }
    }
}
