/*
 * Stream contract whose open returns a TaskGroup member for a timestamp, plus a flush call.
 */
package app.api;

import app.task3.TaskGroup;
import audio.sync.Timestamp;

public interface Stream {
    TaskGroup.GroupMember open(Timestamp timestamp);

    void flush();
}
