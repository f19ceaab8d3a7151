/*
 * Named command that maps a parameter map to a result, possibly suspending.
 */
package app.bridge;

import kotlin.coroutines.Continuation;

import java.util.Map;

public interface BridgeCommand {
    String name();

    Object execute(Map<?, ?> params, Continuation<? super Map<?, ?>> continuation);
}
