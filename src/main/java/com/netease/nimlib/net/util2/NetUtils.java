/*
 * Shared helpers: one runs a task on an executor and logs a rejection instead of throwing it, the
 * other picks which preallocated channel exception describes a session whose channel is not
 * connected.
 */
package com.netease.nimlib.net.util2;

import StringDecoder.StringDecoder;

import com.netease.nimlib.log.tagged.TaggedLogger;

import java.nio.channels.ClosedChannelException;
import java.nio.channels.NotYetConnectedException;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class NetUtils {

    /**
     * Single shared instances, so every caller receives the same exception object, and its stack
     * trace is the one captured when this class was initialised.
     */
    static final ClosedChannelException closedChannelException = new ClosedChannelException();
    static final NotYetConnectedException notConnectedException = new NotYetConnectedException();

    /**
     * If the executor rejects the task, for example after shutdown, the rejection is logged and
     * the task is dropped rather than propagated.
     */
    public static void executeSafely(Executor executor, Runnable runnable) {
        try {
            executor.execute(runnable);
        } catch (RejectedExecutionException reject) {
            TaggedLogger.logTrace(StringDecoder.decode("sceotk"), StringDecoder.decode("ette uiatt  gkto ecmoelredsenexani vn"));
        }
    }

    /**
     * channel未连上时返回对应的异常：session仍标记为已连接则返回notConnectedException，否则返回closedChannelException；
     * channel已连上时返回null
     */
    public static Exception resolveError(com.netease.nimlib.net.connect.Session session) {
        return !session.getChannel().isConnected() ? (session.isConnected() ? notConnectedException : closedChannelException) : null;
    }
}
