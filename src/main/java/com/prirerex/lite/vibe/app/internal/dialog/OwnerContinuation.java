/*
 * Suspension frame for GameGuideController.showRewardDialog. It keeps the value it is resumed with
 * and calls that method again with itself, so execution continues from the saved point.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OwnerContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final GameGuideController owner;

    public OwnerContinuation(GameGuideController owner, Continuation<? super OwnerContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of resultState is the flag that lets the re-entered method tell a
        // resumption from a fresh call.
        this.resultState |= 0x80000000;
        return this.owner.showRewardDialog(null, 0, null, null, this);
    }
}
