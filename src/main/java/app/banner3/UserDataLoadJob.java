/*
 * Fetches a reward record for one user from the live API inside a coroutine and, when the response
 * reports success, posts its data to the wallet view model's balance data. It runs as a resumable
 * state machine: label 0 starts the request, label 1 resumes after the suspended call, and both
 * fall through to the shared response handling. Cancellation is rethrown, but any other exception
 * ends the job with Unit and posts nothing.
 */
package app.banner3;

import api.ApiResponse;
import app.live.api.LiveApiService;
import app.live.model2.GiftRoundReward;
import StringDecoder.StringDecoder;
import api.gson.ServiceFactory;
import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UserDataLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $userId;
    /**
     * Resume point: 0 before the request and 1 once it has been issued. Any other value reaches
     * the default branch and throws.
     */
    public int label;
    public final WalletViewModel viewModel;

    public UserDataLoadJob(String str, WalletViewModel walletViewModel, Continuation<? super UserDataLoadJob> continuation) {
        super(2, (Continuation) continuation);
        this.$userId = str;
        this.viewModel = walletViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each call builds a fresh instance with the same user and view model, so label starts
        // again at 0. The value argument is not used.
        return (Continuation) new UserDataLoadJob(this.$userId, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UserDataLoadJob) (Object) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                try {
                    LiveApiService api = ServiceFactory.getService(LiveApiService.class, true, true);
                    String str = this.$userId;
                    // label is set before the call so that, if the call suspends, the later resume
                    // enters case 1 with the call's outcome.
                    this.label = 1;
                    Object result2 = api.wishGiftPk3(str, this);
                    if (result2 == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    result = result2;
                    break;
                } catch (Exception e) {
                    if (e instanceof CancellationException) {
                        throw (CancellationException) e;
                    }
                    // other failures are silently ignored
                    return Unit.INSTANCE;
                }
            case 1:
                try {
                    // The resumed outcome may carry a failure. Rethrowing it here sends it to the
                    // catch, which treats it the same way as a failure in case 0.
                    ResultKt.throwOnFailure(result);
                    break;
                } catch (Exception e2) {
                    if (e2 instanceof CancellationException) {
                        throw (CancellationException) e2;
                    }
                    return Unit.INSTANCE;
                }
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        try {
            ApiResponse result3 = (ApiResponse) result;
            // An unsuccessful response posts nothing. A failed cast of the result or its data is
            // swallowed by the catch below.
            if (result3.isSuccess()) {
                this.viewModel.balanceData.postValue((GiftRoundReward) result3.getData());
            }
        } catch (Exception e3) {
            // failures are silently ignored
        }
        return Unit.INSTANCE;
    }
}
