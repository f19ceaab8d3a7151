/*
 * Stand-in for the app server's event endpoint, which is not in the tree (no RPC carries an
 * EventWrapper): every event is refused with a Failure, and nothing leaves the device.
 */
package app.cloud;

import app.core3.Failure;
import app.core3.Result2;
import app.input.EventResponse;
import app.input.EventWrapper;

import kotlin.coroutines.Continuation;

public final class ServerEventStore implements RemoteDataStore {
    @Override
    public Object sendEvent(EventWrapper event, Continuation<? super Result2<EventResponse>> continuation) {
        return new Failure<EventResponse>(new IllegalStateException("no event service in this build: " + event));
    }
}
