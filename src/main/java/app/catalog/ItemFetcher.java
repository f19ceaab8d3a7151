package app.catalog;

import ContinuationTypes.Continuation2;

import app.core3.Result2;

import app.gems.ClaimGemsResponse;

/**
 * Fetches a Result2 of ClaimGemsResponse, or returns the suspension marker.
 */
public interface ItemFetcher {
    Object fetchResult(Continuation2<? super Result2<ClaimGemsResponse>> continuation2);
}
