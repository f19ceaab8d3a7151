/*
 * Fetches IM material once and, when the response succeeds with data, stores that data in the view
 * model's mutableUserInfoFlow. invokeSuspend sends the request at label 0 and returns the
 * suspension marker if the call suspends. It then continues at label 1 with the delivered result.
 * A request error is printed and ends the run quietly, so the flow keeps its previous value.
 */
package app.chat.sayhi;

import StringDecoder.StringDecoder;

import api.ApiResponse;
import api.FormBodyHolder;
import api.gson.ServiceFactory;
import app.api3.AssetsApi;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Loads the IM material and publishes it to the view model's user info flow.
 */
public final class DataStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the request and 1 after it has been issued; any other value is
     * rejected with an IllegalStateException.
     */
    public int label;
    public final ChatViewModel viewModel;

    public DataStateUpdater(ChatViewModel $receiver, Continuation<? super DataStateUpdater> $completion) {
        super(2, (Continuation) $completion);
        this.viewModel = $receiver;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DataStateUpdater(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance through create, so its label starts at 0 and separate
        // runs never share progress.
        return ((DataStateUpdater) (kotlin.coroutines.Continuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                try {
                    AssetsApi service = (AssetsApi) ServiceFactory.getService(AssetsApi.class, true, true);
                    // The label is set before the call so that a suspended request resumes in case
                    // 1.
                    this.label = 1;
                    $result = service.getImMaterial(FormBodyHolder.getEmptyFormBody(), this);
                    if ($result == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return Unit.INSTANCE;
                }
                break;
            case 1:
                try {
                    ResultKt.throwOnFailure($result);
                } catch (Exception e) {
                    e.printStackTrace();
                    return Unit.INSTANCE;
                }
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        try {
            ApiResponse result = (ApiResponse) $result;
            // A failed response, or one with null data, leaves the flow untouched; a result of the
            // wrong type is caught below and only printed.
            if (result.isSuccess() && result.getData() != null) {
                ((MutableStateFlow) this.viewModel.mutableUserInfoFlow).setValue(result.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
