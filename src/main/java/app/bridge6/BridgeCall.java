/*
 * Declares a single suspending call from a request to a response, written in Kotlin
 * continuation-passing style.
 */
package app.bridge6;

public interface BridgeCall<Request, Response> {
    Object call(Request request, kotlin.coroutines.Continuation<? super Response> continuation);
}
