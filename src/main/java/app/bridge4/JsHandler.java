package app.bridge4;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Receives a raw data string and replies through the callback with a string result.
 */
public interface JsHandler {
    void handle(
        String data,
        Function1<? super String, Unit> callback
    );

    /** Runs a script in the page (handle under the name the JS bridge calls); a null callback wants no result. */
    default void evaluateJavascript(String script, Function1<? super String, Unit> callback) {
        handle(script, callback);
    }
}
