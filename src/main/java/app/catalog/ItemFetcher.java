/*
 * Suspending contract that delivers a wrapped gems-claim response through a Kotlin continuation.
 */
package app.catalog;

import kotlin.coroutines.Continuation;

import app.core3.Result2;

import app.gems.ClaimGemsResponse;

public interface ItemFetcher {
    Object fetchResult(Continuation<? super Result2<ClaimGemsResponse>> continuation2);
}
