/*
 * Replaces the view model's user list with a freshly loaded page. It clears users, marks the info
 * as refreshing, hands it to reloadLiveData through p3 and to the optional onResult callback, then
 * refills users from the page's list. The body never suspends and returns that list rather than
 * Unit.
 */
package app.bridge5;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.Collection;
import java.util.List;

public final class ReloadPublisher extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final GameLobbyList viewModel;

    public final RefreshInfo<UserInfo> info;

    public final kotlin.jvm.functions.Function1<RefreshInfo<UserInfo>, kotlin.Unit> onResult;

    /**
     * ReloadTask passes a null continuation; create supplies the real one when the block is
     * started.
     */
    public ReloadPublisher(GameLobbyList viewModel, RefreshInfo<UserInfo> info, kotlin.jvm.functions.Function1<? super RefreshInfo<UserInfo>, kotlin.Unit> onResult, final Continuation<? super ReloadPublisher> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.info = info;
        this.onResult = (kotlin.jvm.functions.Function1<RefreshInfo<UserInfo>, kotlin.Unit>) (kotlin.jvm.functions.Function1) onResult;
    }

    @Override
    public final Continuation<kotlin.Unit> create(final Object value, final Continuation<?> completion) {
        // The scope argument is unused; each start gets its own instance holding the same view
        // model, info and callback.
        return (Continuation<kotlin.Unit>) (Continuation) new ReloadPublisher(this.viewModel, this.info, this.onResult, (Continuation) completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((ReloadPublisher) (Object) this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        // users is cleared before publishing, so reloadLiveData and the callback run while it is
        // still empty; it is only refilled afterwards.
        this.viewModel.users.clear();
        this.info.setRefreshing(true);
        this.viewModel.reloadLiveData.p3(this.info);
        final kotlin.jvm.functions.Function1<RefreshInfo<UserInfo>, kotlin.Unit> onResult = this.onResult;
        if (onResult != null) {
            onResult.invoke(this.info);
        }
        final List<UserInfo> list = this.info.getList();
        // A null list leaves users empty, and the method then returns null.
        if (list != null) {
            this.viewModel.users.addAll((Collection) list);
        }
        return list;
    }
}
