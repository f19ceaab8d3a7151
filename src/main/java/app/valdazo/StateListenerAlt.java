/*
 * Works like StateListener but launches ToggleStateJobAlt. The boolean result is ignored, and the
 * fragment's SVGA view is paused and the fragment closed after 200 ms.
 */
package app.valdazo;

import app.call4.CallResultCallback;

import app.chat.message.ContextHolder;

import coroutines.CoroutineLauncher;

public final class StateListenerAlt implements CallResultCallback {
    public final MatchCallFragment host;

    public StateListenerAlt(MatchCallFragment host) {
        this.host = host;
    }

    @Override
    public final void onResult(boolean value) {
        MatchCallFragment host = this.host;
        CoroutineLauncher.launch(ContextHolder.getScope(host), null, null, new ToggleStateJobAlt(host, null), 3);
    }
}
