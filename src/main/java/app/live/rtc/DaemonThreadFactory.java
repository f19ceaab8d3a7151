/*
 * Supplies daemon threads that all carry one fixed name, so threads from this factory never keep
 * the JVM alive by themselves.
 */
package app.live.rtc;

import java.util.concurrent.ThreadFactory;

import StringDecoder.StringDecoder;

public final class DaemonThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, StringDecoder.decode("acri-r-tnogiat"));
        thread.setDaemon(true);
        return thread;
    }
}
