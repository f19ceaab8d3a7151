/*
 * Sends an empty form to the user service's greet endpoint. When the response succeeds, it posts
 * true to the main view model's showSuperWin LiveData. Label 0 starts the request and label 1
 * handles the resumed result. A failed response changes nothing, and exceptions are printed
 * without touching the view model.
 */
package app.upload4;

import api.ApiResponse;
import api.FormBodyHolder;
import api.gson.ServiceFactory;
import app.api3.UserApi;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PremiumFlagUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 means before the request, and 1 means resuming with its response.
     */
    public int label;

    public final MainViewModel viewModel;

    public PremiumFlagUpdater(MainViewModel mainViewModel, Continuation<? super PremiumFlagUpdater> continuation) {
        super(2, (Continuation) continuation);
        viewModel = mainViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PremiumFlagUpdater(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return (( PremiumFlagUpdater ) (Object) create(
                (CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        try {
            if (i != 0) {
                // A failed result passed in on resume is rethrown here and ends up in the catch
                // block.
                ResultKt.throwOnFailure(obj);
            } else {
                UserApi userApi = ServiceFactory.getService(UserApi.class, true, true);
                label = 1;
                // The request body is an empty form, so it carries no fields of its own.
                obj = userApi.greetUser(FormBodyHolder.getEmptyFormBody(), this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            ApiResponse<Object> response = (ApiResponse<Object>) obj;
            if (response.isSuccess()) {
                // postValue lets this run off the main thread. This path never posts false, so an
                // earlier true stays until other code changes it.
                viewModel.showSuperWin.postValue(Boolean.TRUE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
