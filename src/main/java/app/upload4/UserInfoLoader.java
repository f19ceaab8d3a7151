/*
 * Refreshes the current user through UserManager.instance.refreshUser. If a UserInfo comes back,
 * it posts it to the view model's liveData. Label 0 starts the refresh, and label 1 is a
 * resumption where obj already holds the result. A null result ends the job without posting, so
 * observers keep the previous value.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import app.user3.UserManager;

public final class UserInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final UserInfoViewModel viewModel;

    public UserInfoLoader(UserInfoViewModel userInfoViewModel, Continuation<? super UserInfoLoader> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = userInfoViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UserInfoLoader(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserInfoLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            UserManager userManager = UserManager.instance;
            // Label 1 is set first so that a suspended refresh resumes at the null check below.
            this.label = 1;
            obj = userManager.refreshUser(this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        UserInfo userInfo = (UserInfo) obj;
        if (userInfo == null) {
            return Unit.INSTANCE;
        }
        // postValue allows delivery from a background thread; observers receive the value later on
        // the main thread.
        this.viewModel.liveData.postValue(userInfo);
        return Unit.INSTANCE;
    }
}
