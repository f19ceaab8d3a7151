package runnables;

import com.netease.nimlib.push.probe.ProbeScheduler;
import com.netease.nimlib.push.probe.ProbeTask;

/**
 * The runnable the probe scheduler queues a probe with (kind 11, the only kind constructed under this
 * name): it runs the probe through ProbeScheduler.runProbe, which first drops a stale one.
 */
public final class FollowHolder implements Runnable {
    private final Object target;
    private final int kind;

    public FollowHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ProbeScheduler.runProbe((ProbeTask) target);
    }
}
