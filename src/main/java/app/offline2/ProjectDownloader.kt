package app.offline2

import StringDecoder.StringDecoder
import app.callback5.ProjectFailureHandler
import app.callback5.StatusCallback
import app.offline.sync.ProjectSyncTask
import app.offline.sync.SuspendLauncher
import com.prirerex.lib.offline_resource.model.Project
import com.prirerex.lib.offline_resource.model.SSRProject

/**
 * Starts the downloads of offline resource projects: a package project runs through its resource
 * flow (ProjectSyncTask), an SSR project through the SSR file downloader.
 */
object ProjectDownloader {

    /**
     * Launches the project's resource flow with force set, so a project whose flow is already
     * pending gets its package download queued again (the full package, once diffUrl is cleared).
     * defaults tells which flags the caller leaves at their defaults: bit 2 the force flag (true),
     * bit 4 autoUpdate (false). autoUpdate marks an update of a project that is already stored
     * locally: its failure only releases the project instead of reporting an error to listeners.
     */
    fun startDownload(project: Project, autoUpdate: Boolean, defaults: Int) {
        val retry = if (defaults and 4 != 0) false else autoUpdate
        SuspendLauncher.launch(ProjectSyncTask(project, true, retry))
    }

    /**
     * Downloads one SSR project's file for url (the page that asked for it). Its id stays in
     * OfflineResource.pendingFiles until the download is done or has failed; callback hears the
     * outcome.
     */
    fun enqueueProject(project: SSRProject, callback: StatusCallback?, url: String?) {
        val pending = OfflineResource.pendingFiles
        synchronized(pending) {
            pending.add(project.id ?: StringDecoder.decode(""))
        }
        SuspendLauncher.launch(
            app.offline.sync.ProjectDownloader(project, ProjectFailureHandler(callback, pending), url)
        )
    }
}
