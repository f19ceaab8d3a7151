/*
 * Wraps one unit of work: either an Executable that only runs, or a DeferredTransition whose
 * execute returns a TaskResult. The last non-null result is kept under the object's lock.
 */
package app.task2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import job.task.DeferredTransition;
import job.task.TaskResult;

import com.kochava.core.task.action.internal.TaskFailedException;

public final
class ActionTask<Argument, Result> {

    public final Executable action;
    public final DeferredTransition fallbackAction;
    public TaskResult result = null;

    // create a task that runs the given action
    public
    ActionTask(@NonNull final Executable action) {
        this.action = action;
        this.fallbackAction = null;
    }

    // create a task whose action produces a result
    public
    ActionTask(
            DeferredTransition fallbackAction)
    {
        this.action = null;
        this.fallbackAction = fallbackAction;
    }

    @SuppressWarnings("SameReturnValue")
    public
    void execute() throws TaskFailedException {
        @Nullable TaskResult result = null;

        // The Executable is used when set; a null result leaves any earlier stored result in place
        // until clearResult.
        if (action != null) {
            action.run();
        } else if (fallbackAction != null) {
            result = fallbackAction.execute();
        }

        if (result != null) {
            synchronized(this) {
                this.result = result;
            }
        }
    }

    public synchronized
    void clearResult() {
        result = null;
    }
}
