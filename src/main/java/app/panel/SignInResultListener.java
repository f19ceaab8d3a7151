/*
 * Lottie listener that, for a non-null Throwable, logs its message and dispatches an analytics
 * event with that message as a parameter. It uses a decoded default when the message is null, and
 * a null result does nothing.
 */
package app.panel;

import StringDecoder.StringDecoder;

import com.airbnb.lottie.LottieListener;
import com.prirerex.lite.vibe.app.internal.widget.SignInEnterView;

import app.core4.Logger;
import app.analytics4.EventBuilder;
import log.api.Analytics.EventDispatcher;

public final class SignInResultListener implements LottieListener {
    @Override
    public void onResult(Object obj) {
        // Any result that is not a Throwable fails this cast with ClassCastException.
        Throwable throwable = (Throwable) obj;
        int defaultState = SignInEnterView.defaultState;

        if (throwable != null) {
            Logger.ErrorLogger.e(StringDecoder.decode("StgVEnweinreIin"),
                    StringDecoder.decode("ltuoe lldi ei eafrctox a") + throwable.getMessage());

            EventBuilder event = new EventBuilder(StringDecoder.decode("StlanieiV_I_urielwgionEetertnf"));
            String key = StringDecoder.decode("enxeitcop");
            String message = throwable.getMessage();
            event.putParam(key, message == null ? StringDecoder.decode("") : message);
            EventDispatcher.Companion.dispatch(event, false, 3);
        }
    }
}
