/*
 * Holds the paused state of GameLauncher.launchGame across its IO fetch. In state 1, launchGame
 * reads context and gameId back from this object, so the null arguments passed by invokeSuspend
 * are never used.
 */
package app.intent;

import android.content.Context;

public final class GameInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * The low bits hold the state label, and the high bit marks a resume; launchGame clears that
     * bit.
     */
    public int label;
    public Context context;
    public String gameId;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return GameLauncher.launchGame(null, null, this);
    }

    // Not meant to be used; always throws.
    public GameInfoContinuation() {
        super(null);
        throw null;
    }

    public GameInfoContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
