package app.api2;

import app.sync.InterceptorChain;

import kotlin.coroutines.Continuation;

/**
 * A suspending action run against an {@link InterceptorChain}.
 */
public interface SuspendAction {

    /**
     * Executes this action.
     *
     * @param cont the continuation to resume upon completion
     * @throws Exception on failure
     */
    Object intercept(InterceptorChain chain, Continuation cont) throws Exception;

    /**
     * Suspending handler for an {@link Envelope}.
     */
    interface Listener {
        /**
         * Suspending: it returns either a result or the suspension marker, and a suspended call
         * resumes through cont.
         */
        Object handle(Envelope result, Continuation<? super ApiResponse> cont) throws Exception;

        long id();
    }
}
