package app.ui;

import account.AccountService;
import app.adapter.ContentAdapterBase;
import app.call.preview.SearchFragment;
import app.calltask.ListType;
import app.dispatch4.CaptureSession;
import app.live.model2.RewardUser;
import app.live.room5.PrinoLiaFragment;
import app.me.FollowListFragment;
import app.media.MediaPageListener;
import app.picture.PreviewAdapter;
import app.serialize.AppHelper;
import app.service.ServiceLocator;
import app.upload4.UserListLoader;

import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.luck.picture.lib.PicturePreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * target's type depends on the callback invoked; each method casts it and throws
 * ClassCastException for any other type.
 */
public final class MediaCallbackAdapter implements ContentAdapterBase.OnItemClickListener,
        CallbackToFutureAdapter.Resolver, SwipeRefreshLayout.OnRefreshListener,
        ContentAdapterBase.OnItemChildClickListener, SynchronizationGuard.CriticalSection, ObjectConstructor,
        MediaPageListener {

    public final Object target;

    public MediaCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final Object construct() {
        return ConstructorConstructor.h1((Type) target);
    }

    @Override
    public final Object execute() {
        return ((ClientHealthMetricsStore) target).loadClientMetrics();
    }

    @Override
    public final void onPageLoaded(List list, boolean hasMore) {
        PicturePreviewActivity activity = (PicturePreviewActivity) this.target;
        int aFN = PicturePreviewActivity.aFN;
        // Nothing is updated once the activity is finishing.
        if (!activity.isFinishing()) {
            activity.GK = hasMore;
            // When hasMore is false nothing beyond the flag changes; otherwise a non-empty page is
            // appended in place and the adapter refreshed.
            if (hasMore) {
                if (list.size() > 0) {
                    PreviewAdapter adapter = activity.alr;
                    if (adapter != null) {
                        List<LocalMedia> items = adapter.items;
                        if (items == null) {
                            items = new ArrayList<>();
                        }
                        items.addAll(list);
                        activity.alr.notifyDataSetChanged();
                        return;
                    }
                }
                // Reached when a further page exists but this page is empty or no adapter is
                // attached.
                activity.aZ7();
            }
        }
    }

    @Override
    public final void onRefresh() {
        UserListLoader viewModel = ((FollowListFragment) target).viewModel;
        if (viewModel == null) {
            viewModel = null;
        }
        // Triggered by the swipe-to-refresh gesture.
        viewModel.load(true, false);
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CaptureSession session = (CaptureSession) this.target;
        session.closingCompleter = completer;
        // The string serves as the closing future's debug label.
        return "ClosingDeferrableSurfaceFuture[session=" + session + "]";
    }

    @Override
    public final void onItemClick(ContentAdapterBase adapter, View view, int position) {
        SearchFragment fragment = (SearchFragment) this.target;
        int defaultIndex = SearchFragment.DEFAULT_INDEX;
        Object item = adapter.items.get(position);
        if (item instanceof UserInfo) {
            // Only UserInfo rows open the user task; other item types are ignored.
            AppHelper.launchTask(fragment, ((UserInfo) item).getUid(), ListType.Query, null, null, null, 56);
        }
    }

    @Override
    public final void onItemChildClick(ContentAdapterBase adapter, View view, int position) {
        Fragment fragment = (PrinoLiaFragment) this.target;
        int defaultStatus = PrinoLiaFragment.DEFAULT_STATUS;
        String uid = ((RewardUser) adapter.items.get(position)).getUid();
        // Rows without a uid do not open the dialog.
        if (uid != null) {
            AccountService.Defaults.showDialogWithDefaults((AccountService) ServiceLocator.get(AccountService.class),
                    fragment.requireActivity(), uid, false, 12);
        }
    }
}
