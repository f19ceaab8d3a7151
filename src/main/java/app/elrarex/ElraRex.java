/*
 * Lazily creates one shared TaskDispatcher, returned as a TaskHost, using double-checked locking
 * on a volatile field.
 */
package app.elrarex;

import app.dispatch.TaskDispatcher;
import app.dispatch.TaskHost;

public final class ElraRex {
    public static volatile TaskDispatcher instance = null;
    public static final Object lock = new Object();

    public static TaskHost getInstance() {
        if (instance == null) {
            synchronized (lock) {
                // Checked again under the lock so a thread that waited cannot create a second
                // dispatcher.
                if (instance == null) {
                    instance = new TaskDispatcher();
                }
            }
        }
        return instance;
    }
}
