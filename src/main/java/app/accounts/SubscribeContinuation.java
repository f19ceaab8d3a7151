package app.accounts;

import kotlin.coroutines.Continuation;

/**
 * The continuation a suspended {@link StreamService#subscribe} call resumes with the first item
 * list of the stream.
 */
public interface SubscribeContinuation extends Continuation<Object> {
}
