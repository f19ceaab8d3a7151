/*
 * ThreadFactory that hands each requested thread's creation to ApmEventHelper.createThread.
 */
package com.netease.nimlib.apm.event;

import java.util.concurrent.ThreadFactory;

public final class EventThreadFactory implements ThreadFactory {

    @Override
    public final Thread newThread(Runnable r) {
        return ApmEventHelper.createThread(r);
    }

}
