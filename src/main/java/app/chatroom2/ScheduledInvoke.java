/*
 * Runnable that invokes a stored zero-argument function once when run, the same way for every mode
 * value.
 */
package app.chatroom2;

import kotlin.jvm.functions.Function0;

import com.prirerex.lite.vibe.app.game.SocialGameViewGroup;

public final class ScheduledInvoke implements Runnable {
    public final Function0 action;
    public final int mode;

    public ScheduledInvoke(int i, Function0 function0) {
        this.mode = i;
        this.action = function0;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Function0 function0 = this.action;
        // Modes 0, 1 and any other value each call the action once; mode 0 first reads
        // SocialGameViewGroup.currentState, which does not affect the call.
        switch (i) {
            case 0: {
                int state = SocialGameViewGroup.currentState;
                function0.invoke();
                break;
            }
            case 1:
                function0.invoke();
                break;
            default:
                function0.invoke();
                break;
        }
    }
}
