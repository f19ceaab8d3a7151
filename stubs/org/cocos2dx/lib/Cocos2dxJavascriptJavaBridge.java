// Stand-in for the Cocos2d-x script bridge (org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge). The
// engine's script runtime is not part of this build: native interfaces are kept by name, and
// scripts are not evaluated (no result).
package org.cocos2dx.lib;

import java.util.concurrent.ConcurrentHashMap;

public final class Cocos2dxJavascriptJavaBridge {

    /** Receives calls the game script makes into the app. */
    public interface JsCallNativeInterface {
        void onCallNative(String message);

        void register();
    }

    private static final ConcurrentHashMap<String, JsCallNativeInterface> INTERFACES = new ConcurrentHashMap<>();

    private Cocos2dxJavascriptJavaBridge() {
    }

    /** Registers the interface under the name; null removes it. */
    public static void setCallNativeInterface(String name, JsCallNativeInterface callNativeInterface) {
        if (callNativeInterface == null) {
            INTERFACES.remove(name);
        } else {
            INTERFACES.put(name, callNativeInterface);
            callNativeInterface.register();
        }
    }

    public static int evalString(String script) {
        return 0;
    }

    public static String evalStringWithResult(String script) {
        return null;
    }
}
