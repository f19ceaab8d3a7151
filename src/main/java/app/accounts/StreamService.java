package app.accounts;

import JNK.jf_2;

import app.core3.Result2;
import app.gift.ResourceBundle;

/**
 * Both methods return the result, or COROUTINE_SUSPENDED while waiting on the stream.
 */
public interface StreamService {
    Object fetchFirst(jf_2<? super Result2<ResourceBundle>> continuation);

    Object subscribe(long version, SubscribeContinuation continuation);
}
