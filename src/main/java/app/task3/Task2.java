/*
 * Task that runs execute and then reports once to an attached CompletionGate.
 */
package app.task3;

import app.api.NamedTask;
import app.media.Marker;
import audio.sync.CompletionGate;

public abstract class Task2 implements NamedTask, Marker {
    public CompletionGate latch;

    public final void run() {
        execute();
        CompletionGate latch = this.latch;
        if (latch != null) {
            // The gate is cleared after arriving, so a later run of the same task does not arrive
            // a second time.
            latch.arrive(this);
            this.latch = null;
        }
    }

    public abstract void execute();
}
