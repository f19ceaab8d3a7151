/*
 * Call-result callback that ignores the boolean it receives. It launches ToggleStateJob on the
 * MatchCallFragment's scope, which pauses the fragment's SVGA view and closes the fragment after a
 * short delay.
 */
package app.valdazo;

import app.call4.CallResultCallback;

import app.chat.message.ContextHolder;

import coroutines.CoroutineLauncher;

public final class StateListener implements CallResultCallback {
    public final MatchCallFragment host;

    public StateListener(MatchCallFragment host) {
        this.host = host;
    }

    @Override
    public final void onResult(boolean value) {
        MatchCallFragment host = this.host;
        CoroutineLauncher.launch(ContextHolder.getScope(host), null, null, new ToggleStateJob(host, null), 3);
    }
}
