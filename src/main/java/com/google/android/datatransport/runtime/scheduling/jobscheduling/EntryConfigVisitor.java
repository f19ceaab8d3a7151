package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.netease.nimlib.abtest.AbTestManager;
import com.netease.nimlib.abtest.model.AbTestParam;

import java.util.function.Consumer;

/**
 * The app's class that the shrinker put under this library package name (no tree class has its (boolean[],
 * long[]) shape): AbTestManager's item visitor for its entry config. Each AbTestParam is handed to
 * {@link AbTestManager#visitEnabledAndDelay}, which fills the enabled flag and the delay holder by the item's key.
 */
public final class EntryConfigVisitor implements Consumer<AbTestParam> {
    private final boolean[] enabled;
    private final long[] delay;

    public EntryConfigVisitor(boolean[] enabled, long[] delay) {
        this.enabled = enabled;
        this.delay = delay;
    }

    @Override
    public void accept(AbTestParam param) {
        AbTestManager.visitEnabledAndDelay(enabled, delay, param);
    }
}
