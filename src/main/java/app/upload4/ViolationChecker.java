/*
 * Runs as a coroutine body that posts an empty form to UserApi.queryYesterdayViolation. When the
 * response reports success, it sets the view model's alertText to the response message. Label 0
 * sends the request and label 1 resumes after it suspended. A non-success response changes
 * nothing. Any exception from the request, the resumed result or the cast is printed rather than
 * rethrown.
 */
package app.upload4;

import api.ApiResponse;
import api.FormBodyHolder;
import api.gson.ServiceFactory;
import app.api3.UserApi;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ViolationChecker extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Receives the message; copied into each instance that create builds.
     */
    public final MainViewModel viewModel;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ViolationChecker(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViolationChecker) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        finished: {
            Throwable error;
            failed: {
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    try {
                        // Rethrows a failed request result so that the catch routes it to
                        // printStackTrace.
                        ResultKt.throwOnFailure(obj);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure(obj);
                    try {
                        UserApi userApi = ServiceFactory.getService(UserApi.class, true, true);
                        // The label is set before the call, so a suspended request resumes in the
                        // label-1 branch.
                        this.label = 1;
                        obj = userApi.queryYesterdayViolation(FormBodyHolder.getEmptyFormBody(), this);
                        if (obj == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    ApiResponse apiResponse = (ApiResponse) obj;
                    // Only a success response replaces alertText.
                    if (apiResponse.isSuccess()) {
                        this.viewModel.alertText.setValue(apiResponse.getMsg());
                    }
                    break finished;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Reached from any catch above; the exception is printed and the coroutine still
            // completes with Unit.
            error.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    public ViolationChecker(MainViewModel mainViewModel, Continuation<? super ViolationChecker> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = mainViewModel;
    }
}
