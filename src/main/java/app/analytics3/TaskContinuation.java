/*
 * Continuation frame for RewardManager.fetchConfig. It saves the resumed result, sets the sign bit
 * of label to mark a resume, and calls fetchConfig again with itself.
 */
package app.analytics3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TaskContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RewardManager this$0;

    public TaskContinuation(RewardManager rewardManager, Continuation<? super TaskContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = rewardManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        RewardManager rewardManager = RewardManager.INSTANCE;
        return this.this$0.fetchConfig(this);
    }
}
