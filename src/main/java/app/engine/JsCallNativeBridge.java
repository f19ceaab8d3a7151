package app.engine;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import app.bridge3.NativeCallHandler;
import app.jsbridge.JsBridge;

/**
 * Forwards JS-to-native calls to the owner's bridge: a null payload calls
 * {@code callNative()}, any other payload is passed on as a message.
 */
public final class JsCallNativeBridge implements Cocos2dxJavascriptJavaBridge.JsCallNativeInterface {
    public final FollowHolder owner;

    public JsCallNativeBridge(FollowHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onCallNative(String message) {
        JsBridge eventListener = this.owner.eventListener;
        // Without a listener, the message is discarded.
        if (eventListener == null) {
            return;
        }
        NativeCallHandler engine = eventListener.engine;
        // A null payload goes to callNative() and never reaches onMessage.
        if (message == null) {
            engine.callNative();
        } else {
            engine.onMessage(message);
        }
    }

    @Override
    public final void register() {
        JsBridge eventListener = owner.eventListener;
        // When no listener is set yet, registration is skipped rather than deferred.
        if (eventListener != null) {
            eventListener.engine.register();
        }
    }
}
