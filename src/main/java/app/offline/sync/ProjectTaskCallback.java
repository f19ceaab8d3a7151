/*
 * Adapts TaskDoneCallback for a ProjectSyncTask. Success and failure both run the same companion
 * maintenance check, so the outcome never changes what follows.
 */
package app.offline.sync;

import app.callback5.TaskDoneCallback;

public final class ProjectTaskCallback implements TaskDoneCallback {
    public final ProjectSyncTask owner;

    public ProjectTaskCallback(ProjectSyncTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onDone() {
        ProjectSyncTask syncTask = this.owner;


        syncTask.getClass();
        ProjectSyncTask.Companion.scheduleMaintenanceIfDue();
    }

    @Override
    public final void onError() {
        ProjectSyncTask syncTask = this.owner;


        syncTask.getClass();
        ProjectSyncTask.Companion.scheduleMaintenanceIfDue();
    }
}
