package app.bridge5;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.MutableLiveData;

import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.Collection;
import java.util.List;

import api.ApiResponse;

/** Applies a loaded page to the view model and reports it to the callback. */
public final class RefreshUsersApply extends JMr.mu implements J4B.Dz_2
{
    /** invoked with the loaded page */
    public final J4B.wN_2<RefreshInfo<UserInfo>, JBq.FA> onResult;
    public final ApiResponse<RefreshInfo<UserInfo>> response;
    public final GameLobbyList viewModel;
    public final boolean isRefresh;

    public RefreshUsersApply(final boolean isRefresh, final GameLobbyList viewModel, final ApiResponse<RefreshInfo<UserInfo>> response, final J4B.wN_2<? super RefreshInfo<UserInfo>, JBq.FA> onResult, final JNK.jf_2<? super RefreshUsersApply> completion) {
        super(2, (JNK.jf_2) completion);
        this.isRefresh = isRefresh;
        this.viewModel = viewModel;
        this.response = response;
        this.onResult = (J4B.wN_2<RefreshInfo<UserInfo>, JBq.FA>) (J4B.wN_2) onResult;
    }

    @Override
    public final JNK.jf_2<JBq.FA> create(final Object o, final JNK.jf_2<?> completion) {
        return (JNK.jf_2<JBq.FA>) (JNK.jf_2) new RefreshUsersApply(this.isRefresh, this.viewModel, this.response, this.onResult, (JNK.jf_2) completion);
    }

    @Override
    public final Object invoke(final Object value, final Object value2) {
        return ((RefreshUsersApply) (Object) create((CoroutineScope) value, (JNK.jf_2) value2)).invokeSuspend(JBq.FA.h1);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        JBq.tg.h1(o);
        final boolean refresh = this.isRefresh;
        final GameLobbyList viewModel = this.viewModel;
        if (refresh) {
            // A refresh clears old users so the list holds only the new page. Loading more keeps
            // them and appends.
            viewModel.users.clear();
        }
        final ApiResponse<RefreshInfo<UserInfo>> response = this.response;
        // The data carries the refresh flag before it is published, so observers can tell a
        // refresh from a load-more.
        response.getData().setRefreshing(refresh);
        ((MutableLiveData) viewModel.refreshData).p3(response.getData());
        final J4B.wN_2 onResult = this.onResult;
        if (onResult != null) {
            // The callback gets the same data object already published to refreshData.
            onResult.invoke(response.getData());
        }
        final List list = response.getData().getList();
        JBq.FA result;
        if (list != null) {
            // Users are appended after the data is published and the callback has run.
            viewModel.users.addAll((Collection) list);
            response.getData().getHasMore();
            result = JBq.FA.h1;
        } else {
            // With no list, the result is null instead of Unit.
            result = null;
        }
        return result;
    }
}
