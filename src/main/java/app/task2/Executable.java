/*
 * Single action that ActionTask.execute runs; it may throw TaskFailedException.
 */
package app.task2;

import com.kochava.core.task.action.internal.TaskFailedException;

public
interface Executable {

    void run() throws TaskFailedException;
}
