/*
 * Serves as a ThreadFactory whose threads all come from ThreadUtils.createThread.
 */
package com.netease.nimlib.biz.stream;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {

    @Override
    public final Thread newThread(Runnable r) {
        return ThreadUtils.createThread(r);
    }
}
