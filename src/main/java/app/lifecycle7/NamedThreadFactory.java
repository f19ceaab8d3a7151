/*
 * Creates pool threads that take names in turn from the shared CallScene.threadNames list, falling
 * back to a fixed name once the list is empty; each runnable is wrapped in an ActionTask before
 * the thread is built.
 */
package app.lifecycle7;

import StringDecoder.StringDecoder;

import app.dispatch4.ActionTask;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
        @Override
        public final Thread newThread(final Runnable r) {
            final ThreadGroup group = Thread.currentThread().getThreadGroup();
            final ActionTask task = new ActionTask(r, 3);
            final ArrayList<String> threadNames = CallScene.threadNames;
            final String name;
            // The list is shared, so removal is locked to keep two threads from taking the same
            // name.
            synchronized (threadNames) {
                name = CollectionsKt.removeFirstOrNull(threadNames);
            }
            // A stack size of 0 leaves the size to the platform.
            return new Thread(group, task, name != null ? name : StringDecoder.decode("gyd_e_nexlo_ex"), 0L);
        }
    }
