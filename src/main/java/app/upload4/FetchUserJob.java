/*
 * Calls the account API's exchangeSpecie for one user id, publishes the response to the view
 * model's cashLiveData and logs it. On an Exception inside the try, including a failed resumption,
 * it posts null instead and logs the error.
 */
package app.upload4;

import app.api3.AccountApi;
import api.ApiResponse;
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

public final class FetchUserJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final String userId;
    public final UserInfoViewModel viewModel;

    public FetchUserJob(String str, UserInfoViewModel userInfoViewModel, Continuation<? super FetchUserJob> continuation) {
        super(2, (Continuation) continuation);
        this.userId = str;
        this.viewModel = userInfoViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchUserJob(userId, viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchUserJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // The view model is read into a local before the try so that the catch block can also post
        // to it.
        UserInfoViewModel viewModel = this.viewModel;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        try {
            if (i != 0) {
                ResultKt.throwOnFailure(obj);
            } else {
                AccountApi accountApi = ServiceFactory.getService(AccountApi.class, true, true);
                // Label 1 is set before the call so that a suspended request resumes at the
                // posting step with the response in obj.
                this.label = 1;
                obj = accountApi.exchangeSpecie(this.userId, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            viewModel.cashLiveData.postValue((ApiResponse) obj);
            Logger logger = Logger.ErrorLogger;
            Logger.log(StringDecoder.decode("MdMwoliVeee"), StringDecoder.decode("e hlfgneicxaa ") + ((ApiResponse) obj));
        } catch (Exception e) {
            // Posting null instead of leaving the old value means a failure clears any earlier
            // response.
            viewModel.cashLiveData.postValue(null);
            Logger logger2 = Logger.ErrorLogger;
            Logger.log(StringDecoder.decode("MdMwoliVeee"), StringDecoder.decode("eFaxel hegcin") + e);
        }
        return Unit.INSTANCE;
    }
}
