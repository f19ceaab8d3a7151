/*
 * Runs as a coroutine body that RefreshUsersCoroutine creates and runs on the main dispatcher
 * through withContext, so the live data write and list changes happen on the main thread. create
 * copies the captured fields into a fresh instance with a new completion. invoke builds one and
 * runs invokeSuspend at once, and the body never suspends.
 */
package app.bridge5;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.MutableLiveData;

import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.Collection;
import java.util.List;

import api.ApiResponse;

/** Applies a loaded page to the view model and reports it to the callback. */
public final class RefreshUsersApply extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
{
    /** invoked with the loaded page */
    public final kotlin.jvm.functions.Function1<RefreshInfo<UserInfo>, kotlin.Unit> onResult;
    public final ApiResponse<RefreshInfo<UserInfo>> response;
    public final GameLobbyList viewModel;
    public final boolean isRefresh;

    public RefreshUsersApply(final boolean isRefresh, final GameLobbyList viewModel, final ApiResponse<RefreshInfo<UserInfo>> response, final kotlin.jvm.functions.Function1<? super RefreshInfo<UserInfo>, kotlin.Unit> onResult, final kotlin.coroutines.Continuation<? super RefreshUsersApply> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.isRefresh = isRefresh;
        this.viewModel = viewModel;
        this.response = response;
        this.onResult = (kotlin.jvm.functions.Function1<RefreshInfo<UserInfo>, kotlin.Unit>) (kotlin.jvm.functions.Function1) onResult;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(final Object o, final kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RefreshUsersApply(this.isRefresh, this.viewModel, this.response, this.onResult, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(final Object value, final Object value2) {
        return ((RefreshUsersApply) (Object) create((CoroutineScope) value, (kotlin.coroutines.Continuation) value2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any state is
        // touched.
        kotlin.ResultKt.throwOnFailure(o);
        final boolean refresh = this.isRefresh;
        final GameLobbyList viewModel = this.viewModel;
        // On a refresh the old users are dropped first, so the page's list replaces them;
        // otherwise the list is appended to the existing users.
        if (refresh) {
            viewModel.users.clear();
        }
        final ApiResponse<RefreshInfo<UserInfo>> response = this.response;
        // The refreshing flag is set on the data before it is published, so observers of
        // refreshData can tell a refresh from a further page.
        response.getData().setRefreshing(refresh);
        ((MutableLiveData) viewModel.refreshData).setValue(response.getData());
        final kotlin.jvm.functions.Function1 onResult = this.onResult;
        // The callback is optional, and a null one is skipped.
        if (onResult != null) {
            onResult.invoke(response.getData());
        }
        final List list = response.getData().getList();
        kotlin.Unit result;
        // A page with a null list returns null instead of Unit and leaves the users as cleared or
        // unchanged.
        if (list != null) {
            viewModel.users.addAll((Collection) list);
            response.getData().getHasMore();
            result = kotlin.Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }
}
