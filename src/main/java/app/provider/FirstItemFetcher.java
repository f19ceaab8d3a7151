/*
 * Single suspending call that yields a Result2 wrapping a SplashScreenList.
 */
package app.provider;

import kotlin.coroutines.Continuation;

import app.core3.Result2;
import app.splash.SplashScreenList;

public interface FirstItemFetcher {
    Object fetchFirst(Continuation<? super Result2<SplashScreenList>> continuation);
}
