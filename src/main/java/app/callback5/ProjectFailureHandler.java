/*
 * Cleans up after a project fails to process. handleFailure logs the throwable, fires the optional
 * status callback's error hook, removes the project's id from the shared pending-id list, and
 * deletes the project's local copy from the offline resource store. The list is held by reference,
 * so its owner sees the removal.
 */
package app.callback5;

import StringDecoder.StringDecoder;

import app.offline2.OfflineResource;
import app.offline2.OfflineResourceStore;
import app.params2.AppLogger;

import com.prirerex.lib.offline_resource.model.SSRProject;

import java.util.ArrayList;
import java.util.List;

public final class ProjectFailureHandler {
    public final StatusCallback callback;
    public final List<String> pendingIds;

    /**
     * The list is stored as passed, not copied, so removals in handleFailure change the caller's
     * list.
     */
    public ProjectFailureHandler(StatusCallback cb, ArrayList ids) {
        this.callback = cb;
        this.pendingIds = ids;
    }

    public final void handleFailure(SSRProject project, Throwable e) {

        AppLogger.instance.e("26673ad3634", "1aed8f968", e);

        StatusCallback cb = this.callback;
        // The callback may be null; the cleanup below still runs.
        if (cb != null) {
            cb.onError();
        }

        String projId;
        // A null project or null id falls back to a decoded placeholder id, so remove always gets
        // an argument; List.remove on an absent element leaves the list unchanged.
        if (project == null || (projId = project.getId()) == null) {
            projId = StringDecoder.decode("");
        }

        this.pendingIds.remove(projId);

        OfflineResource resourceInstance = OfflineResource.instance;
        resourceInstance.getClass();
        OfflineResourceStore sdkOfflineStore = OfflineResource.resourceStore;
        // Store removal needs the project object itself, so it is skipped when project is null.
        if (project != null) {
            sdkOfflineStore.removeLocalSsrProject(project);
        }
    }
}
