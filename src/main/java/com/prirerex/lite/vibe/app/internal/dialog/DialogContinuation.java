/*
 * Holds the state of a suspended DialogChain.resolve call: result receives the value it resumes
 * with, and L$0 and L$1 are slots for a chain and a map entry.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DialogContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DialogChain this$0;
    public DialogChain L$0;
    public Map.Entry L$1;

    public DialogContinuation(DialogChain chain, Continuation<? super DialogContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = chain;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while the low bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return DialogChain.resolve(this.this$0, this);
    }
}
