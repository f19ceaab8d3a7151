/*
 * Continuation that holds the suspended state of RebateRepository.fetchConfig, which is its result
 * and its state-machine label, so the method can resume where it stopped.
 */
package app.selnorel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchConfigContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RebateRepository repository;

    public FetchConfigContinuation(RebateRepository rebateRepository, Continuation<? super FetchConfigContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = rebateRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as resuming, not as a new caller continuation;
        // fetchConfig checks the bit and clears it before reading the label.
        this.label |= Integer.MIN_VALUE;
        return RebateRepository.fetchConfig(this.repository, this);
    }
}
