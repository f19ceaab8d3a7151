/*
 * Holds one shared integer state flow, starting at 0, that collectors can observe.
 */
package app.call.message;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateHolder {
    public static final MutableStateFlow<Integer> mask = StateFlowKt.MutableStateFlow(0);
}
