/*
 * Contract for a source that exposes events as a SharedFlow and can be reset.
 */
package app.flow2;

import kotlinx.coroutines.flow.SharedFlow;

public interface FlowSource {
    SharedFlow getEvents();
    void reset();
}
