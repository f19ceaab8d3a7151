/*
 * Frame for the suspend GuideType.submitRoster. On resumption it stores the delivered value, sets
 * the sign bit on label and re-enters submitRoster with null arguments and itself.
 */
package app.call.message;

public final class SubmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final GuideType this$0;

    public SubmitContinuation(GuideType guideType, kotlin.coroutines.Continuation<? super SubmitContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = guideType;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return GuideType.submitRoster(this.this$0, null, null, this);
    }
}
