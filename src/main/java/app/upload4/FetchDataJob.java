/*
 * Queries the account violation statistics once in a coroutine, posts the ApiResponse to the view
 * model's punishLiveData and logs it. Any Exception raised by the call or by a failed resumption
 * is caught and only logged. In that case punishLiveData keeps its previous value.
 */
package app.upload4;

import app.api3.AccountApi;
import api.ApiResponse;
import api.FormBodyHolder;
import app.core4.Logger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import api.gson.ServiceFactory;
import StringDecoder.StringDecoder;

public final class FetchDataJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final UserInfoViewModel viewModel;

    public FetchDataJob(UserInfoViewModel userInfoViewModel, Continuation<? super FetchDataJob> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = userInfoViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchDataJob(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchDataJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Label 1 means the API call suspended and has now resumed with its outcome in obj.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            // On a first run, a failed outcome is rethrown outside the try, so the catch below
            // does not handle it.
            ResultKt.throwOnFailure(obj);
        }
        try {
            if (i != 0) {
                // On resumption the outcome is checked inside the try, so a failed call lands in
                // the catch block.
                ResultKt.throwOnFailure(obj);
            } else {
                AccountApi accountApi = ServiceFactory.getService(AccountApi.class, true, true);
                // Label 1 is set before the call so that a suspended request resumes at the
                // posting step with the response in obj.
                this.label = 1;
                obj = accountApi.queryViolationStat(FormBodyHolder.getEmptyFormBody(), this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            // postValue lets the response be delivered from whatever thread this coroutine runs
            // on.
            this.viewModel.punishLiveData.postValue((ApiResponse) obj);
            Logger logger = Logger.ErrorLogger;
            Logger.log(StringDecoder.decode("MdMwoliVeee"), StringDecoder.decode("ptsDea ssuccsi anuh") + ((ApiResponse) obj));
            return Unit.INSTANCE;
        } catch (Exception e) {
            Logger logger2 = Logger.ErrorLogger;
            Logger.log(StringDecoder.decode("MdMwoliVeee"), StringDecoder.decode("ptDha inasu") + e);
            return Unit.INSTANCE;
        }
    }
}
