/*
 * Supplies an Executor and a Handler, both left to subclasses.
 */
package app.support;

import android.os.Handler;

import java.util.concurrent.Executor;

public abstract class ThreadProvider {
    public abstract Executor getExecutor();

    public abstract Handler getHandler();
}
