/*
 * Suspending contract that sends a ToggleRequest and delivers a Result2 wrapping the resulting
 * Toggle.
 */
package app.payment2;

import kotlin.coroutines.Continuation;

import app.core3.Result2;

import app.flags2.Toggle;
import app.flags2.ToggleRequest;

public interface PaymentSender {
    Object sendRequest(ToggleRequest toggleRequest, Continuation<? super Result2<Toggle>> continuation2);
}
