package app.cloud;

import app.core3.Result2;
import app.input.EventResponse;
import app.input.EventWrapper;

import kotlin.coroutines.Continuation;

/** Reports the user's events to the app server (LoginStatusSink sends the IM login). */
public interface RemoteDataStore {
    /** Suspending: a Success holding the server's EventResponse, or a Failure with the error. */
    Object sendEvent(EventWrapper event, Continuation<? super Result2<EventResponse>> continuation);
}
