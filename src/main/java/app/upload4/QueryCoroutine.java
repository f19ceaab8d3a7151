/*
 * A one-argument suspend block that asks the ConfigStore from ConfigHolder to run query with the
 * given PopupType and returns whatever the store returns, unchanged.
 */
package app.upload4;

import app.config16.ConfigHolder;
import app.config16.ConfigStore;
import app.popup.PopupType;

public final class QueryCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * 0 before the query, 1 once a suspended query resumes.
     */
    public int state;
    public final PopupType request;

    public QueryCoroutine(PopupType request, kotlin.coroutines.Continuation<? super QueryCoroutine> completion) {
        super(1, (kotlin.coroutines.Continuation) completion);
        this.request = request;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(kotlin.coroutines.Continuation<?> completion) {
        // create takes only a completion because this block has no receiver; it copies the request
        // into a fresh instance that starts at state 0.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new QueryCoroutine(this.request, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((QueryCoroutine) (Object) this.create((kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                ConfigStore service = ConfigHolder.getConfig();
                this.state = 1;
                // The state is 1 before the call, so a suspended query comes back through case 1
                // with its value in result.
                result = service.query(this.request, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                // Any other state means the block was resumed after it had already finished.
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        // The direct path and the resumed path return the same store result; a failed result has
        // already been rethrown by throwOnFailure.
        return result;
    }
}
