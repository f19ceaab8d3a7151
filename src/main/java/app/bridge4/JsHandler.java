package app.bridge4;

import CallbackTypes.Function1;

import ComposeTypes.Unit;

/**
 * Receives a raw data string and replies through the callback with a string result.
 */
public interface JsHandler {
    void handle(
        String data,
        Function1<? super String, Unit> callback
    );
}
