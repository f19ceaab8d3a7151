package app.ui;

import app.dispatch4.CaptureSession;
import app.me.FollowListFragment;
import app.media.MediaPageListener;
import app.picture.PreviewAdapter;
import app.upload4.UserListLoader;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.luck.picture.lib.PicturePreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Roles of {@link MediaCallbackAdapter} that nothing builds, moved unchanged here:
 * the tree builds MediaCallbackAdapter only as SearchFragment's row click (onItemClick) and PrinoLiaFragment's
 * child click (onItemChildClick). These cannot compile: construct() calls gson's shrunk ConstructorConstructor.h1,
 * onPageLoaded() implements app.media.MediaPageListener and reads PictureSelector's shrunk PicturePreviewActivity
 * fields (aFN, GK, alr, aZ7) and app.picture.PreviewAdapter, onRefresh() reads app.me.FollowListFragment /
 * app.upload4.UserListLoader and attachCompleter() app.dispatch4.CaptureSession (all declared nowhere). Their role
 * types (ObjectConstructor, MediaPageListener, SwipeRefreshLayout.OnRefreshListener, CallbackToFutureAdapter.Resolver)
 * left MediaCallbackAdapter's header; the imports only they used moved with them. This file stays out of the build.
 */
abstract class MediaCallbackAdapterInternals implements CallbackToFutureAdapter.Resolver,
        SwipeRefreshLayout.OnRefreshListener, ObjectConstructor, MediaPageListener {
    Object target;

    @Override
    public final Object construct() {
        return ConstructorConstructor.h1((Type) target);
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

}
