/*
 * Contract for two suspending reads: fetchFirst yields a Result2 of ResourceBundle, and subscribe
 * takes a version number.
 */
package app.accounts;

import kotlin.coroutines.Continuation;

import app.core3.Result2;
import app.gift.ResourceBundle;

public interface StreamService {
    Object fetchFirst(Continuation<? super Result2<ResourceBundle>> continuation);

    Object subscribe(long version, SubscribeContinuation continuation);
}
