/*
 * Applies a fetched page of users to the view model as a one-shot coroutine body. It copies the
 * refreshing flag onto the RefreshInfo, hands the info to refreshLiveData through p3, then passes
 * it to the optional onResult callback. It never suspends, so one invokeSuspend call runs the
 * whole body and returns Unit.
 */
package app.bridge5;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

public final class RefreshPublisher extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final boolean refreshing;

    public final GameLobbyList viewModel;

    public final RefreshInfo<UserInfo> info;

    public final kotlin.jvm.functions.Function1<RefreshInfo<UserInfo>, kotlin.Unit> onResult;

    /**
     * RefreshTask passes a null continuation here; the instance built by create carries the real
     * one.
     */
    public RefreshPublisher(GameLobbyList viewmodel, RefreshInfo info, Continuation continuation, kotlin.jvm.functions.Function1 onResult, boolean refreshing) {
        super(2, continuation);
        this.viewModel  = viewmodel;
        this.refreshing = refreshing;
        this.info = info;
        this.onResult = onResult;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; the new instance copies all four captured values and gets
        // its own continuation.
        return (Continuation<kotlin.Unit>) (Continuation) new RefreshPublisher( viewModel, this.info, continuation, onResult, refreshing);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshPublisher) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        RefreshInfo<UserInfo> refreshListInfo = this.info;
        // The flag is set before publishing, so both refreshLiveData and the callback receive the
        // info with it already applied.
        refreshListInfo.setRefreshing(this.refreshing);
        this.viewModel.refreshLiveData.p3(refreshListInfo);

        kotlin.jvm.functions.Function1<RefreshInfo<UserInfo>, kotlin.Unit> function1 = this.onResult;
        // onResult is optional; when it is null the callback is skipped and the publish above
        // still happens.
        if (function1 != null) {
            function1.invoke(refreshListInfo);
        }

        refreshListInfo.getHasMore();

        return kotlin.Unit.INSTANCE;
    }
}
