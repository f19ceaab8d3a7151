/*
 * Stand-in for Kochava's TaskFailedException (com.kochava.core.task.action.internal), which no
 * registry serves: a task's action failed and the task ends without a result.
 */
package com.kochava.core.task.action.internal;

public final class TaskFailedException extends Exception {

    public TaskFailedException() {
        super();
    }

    public TaskFailedException(String message) {
        super(message);
    }
}
