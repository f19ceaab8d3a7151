package tasks;

import com.netease.nimlib.apm.ApmConfigManager;

/**
 * The task ApmConfigManager posts to the misc handler when the server reports a changed log
 * config (kind 9): the manager uploads its log file. Kind selects the branch; no other kind is
 * posted anywhere in the tree.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9:
                ApmConfigManager.uploadLogs((ApmConfigManager) target);
                return;
            default:
                return;
        }
    }
}
