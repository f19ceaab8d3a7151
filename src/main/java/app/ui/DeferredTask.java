/*
 * Runnable that branches on taskId. Id 0 posts a sticky ValueBox holding true. Any other id checks
 * SceneState's two task lists and marks and signals the first stage, then the whole scene, as
 * done.
 */
package app.ui;

import app.event2.EventBus;

import app.live.ctrl.ValueBox;

import app.monitor.SceneState;

public final class DeferredTask implements Runnable {

    public final int taskId;

    public DeferredTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                EventBus.postSticky(new ValueBox(4153, Boolean.TRUE));
                break;
            default:
                // Mark each stage done once its tasks are empty and fire its signal.
                if (SceneState.firstTasks.isEmpty()) {
                    SceneState.firstDone = true;
                    SceneState.firstDoneSignal.fire();
                }
                // The whole scene completes only once the first stage has, so an empty second list
                // alone fires nothing.
                if (SceneState.secondTasks.isEmpty() && SceneState.firstDone) {
                    SceneState.allDone = true;
                    SceneState.allDoneSignal.fire();
                }
        }
    }
}
