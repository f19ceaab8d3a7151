package app.provider;

import JNK.jf_2;

import app.core3.Result2;
import app.splash.SplashScreenList;

public interface FirstItemFetcher {
    /**
     * Returns the result directly, or COROUTINE_SUSPENDED and delivers it through the continuation
     * later.
     */
    Object fetchFirst(jf_2<? super Result2<SplashScreenList>> continuation);
}
