/*
 * Runnable that calls a stored zero-argument function once when it is run; the mode value only
 * chooses which branch does the call.
 */
package app.chatroom2;

import kotlin.jvm.functions.Function0;

import com.prirerex.lite.vibe.app.game.SocialGameViewGroup;

public final class DelayedInvoke implements Runnable {
    public final Function0 action;
    public final int mode;

    public DelayedInvoke(int i, Function0 function0) {
        this.mode = i;
        this.action = function0;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Function0 function0 = this.action;
        // Both branches invoke the action exactly once; mode 0 first reads
        // SocialGameViewGroup.currentState, which does not change what is invoked.
        switch (i) {
            case 0: {
                int state = SocialGameViewGroup.currentState;
                function0.invoke();
                return;
            }
            default:
                function0.invoke();
                return;
        }
    }
}
