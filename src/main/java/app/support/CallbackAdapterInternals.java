package app.support;


import androidx.camera.core.impl.DeferrableSurface;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.luck.picture.lib.PicturePreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;

import app.adapter.ResultCallback;
import app.game.PagingLogger;
import app.live.ui.SearchResultsDialogFragment;
import app.me.FollowListFragment;
import app.chat.list.MessageHistoryFragment;
import app.paging.BagItemHolder;
import app.paging.PagingPresenter;
import app.picture.MediaQuery;
import app.preview.PreviewAdapter;
import app.upload4.FollowListViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * CallbackAdapter's role members and its header's role list, moved here unchanged:
 * the only CallbackAdapter the tree constructs is AttributionTracker's kind 1, which
 * AttributionFetchJob keeps in a field nothing reads, so none of these roles is ever reached. They copy
 * library internals no public API offers (shrunk androidx.concurrent / SwipeRefreshLayout roles, Gson's
 * ConstructorConstructor.oN, ExoPlayer's ProgressiveMediaSource.Factory.h1 and DefaultAnalyticsCollector.DB,
 * CameraX DeferrableSurface's h1/jf, PictureSelector's preview fields) or classes declared nowhere
 * (app.picture.MediaQuery, app.me.FollowListFragment, app.paging.PagingPresenter, app.preview.PreviewAdapter).
 * This file stays out of the build.
 *
 * Header role list as it was:
 *   implements androidx.concurrent.futures.eu.e2, MediaQuery.UserItemClickListener,
 *        SwipeRefreshLayout.lg, ListenerSet.Event, ProgressiveMediaExtractor.Factory, ObjectConstructor, ResultCallback
 */
final class CallbackAdapterInternals {

    public final Object target;

    public final int kind;

    CallbackAdapterInternals(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object construct() {
        return ConstructorConstructor.oN((Type) this.target);
    }

    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.h1((ExtractorsFactory) this.target, playerId);
    }

    @Override
    public final void updateMediaList(List list, boolean hasMore) {
        PicturePreviewActivity picturePreviewActivity = (PicturePreviewActivity) this.target;
        int i = PicturePreviewActivity.aFN;
        // Nothing changes once the activity is finishing. Otherwise hasMore is stored even when
        // the page is empty.
        if (!picturePreviewActivity.isFinishing()) {
            picturePreviewActivity.GK = hasMore;
            if (hasMore) {
                // A non-empty page is appended and the adapter refreshed. An empty page or a
                // missing adapter calls aZ7 instead.
                if (list.size() > 0) {
                    PreviewAdapter previewAdapter = picturePreviewActivity.alr;
                    if (previewAdapter != null) {
                        List<LocalMedia> mediaList = previewAdapter.mediaList;
                        (mediaList == null ? new ArrayList<>() : mediaList).addAll(list);
                        picturePreviewActivity.alr.notifyDataSetChanged();
                        return;
                    }
                }
                picturePreviewActivity.aZ7();
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.DB((AnalyticsListener.EventTime) this.target, (AnalyticsListener) obj);
    }

    @Override
    public final void jf() {
        BagItemHolder bagItemHolder = ((SearchResultsDialogFragment) this.target).adapter;
        if (bagItemHolder == null) {
            bagItemHolder = null;
        }
        PagingPresenter presenter = bagItemHolder.differ.presenter;
        // Level 3 guards the log call, so the message is built only when that level is enabled.
        if (PagingLogger.isLoggable(3)) {
            PagingLogger.log(3, "Refresh signal received");
        }
        presenter.receiver.refresh();
    }

    @Override
    public final Object jh(androidx.concurrent.futures.eu.L l) {
        DeferrableSurface deferrableSurface = (DeferrableSurface) this.target;
        // The completer is assigned while holding h1's monitor, as is any other code that
        // synchronizes on it. The returned text only labels the surface through its toString.
        synchronized (deferrableSurface.h1) {
            deferrableSurface.jf = l;
        }
        return "DeferrableSurface-termination(" + deferrableSurface + ")";
    }

    @Override
    public final void onLoadMoreRequested() {
        // Kind 2 requests the next follow-list page with load(false, false). Every other kind
        // loads message history, so its target must be a MessageHistoryFragment.
        switch (this.kind) {
            case 2:
                FollowListViewModel viewModel = ((FollowListFragment) this.target).viewModel;
                if (viewModel == null) {
                    viewModel = null;
                }
                viewModel.load(false, false);
                return;
            default:
                int i = MessageHistoryFragment.DEFAULT_PAGE;
                ((MessageHistoryFragment) this.target).loadHistory();
                return;
        }
    }
}
