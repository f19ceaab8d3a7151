/*
 * A Runnable whose run calls the static c_2.a() and nothing else.
 */
package app.im.task;

import com.netease.nimlib.c_2;

public final class ImCleanupTask implements Runnable {
    @Override
    public final void run() {
        c_2.a();
    }
}
