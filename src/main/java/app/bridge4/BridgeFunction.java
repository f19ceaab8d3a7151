package app.bridge4;

import kotlin.coroutines.Continuation;

import com.prirerex.lib.js_bridge.model.JsResponseBody;

import java.io.Serializable;
import java.util.Map;

/**
 * Named bridge operation whose call suspends until it can produce a JsResponseBody.
 */
public interface BridgeFunction
    extends Serializable {
    String name();

    Object call(
        Map<String, ? extends Object> args,
        Continuation<? super JsResponseBody> Main
    );

    /** call under the name the JS bridge uses when a page message names this function. */
    default Object handle(Map<String, ? extends Object> args, Continuation<? super JsResponseBody> continuation) {
        return call(args, continuation);
    }
}
