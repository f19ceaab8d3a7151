/*
 * Drives playback and reporting each time the host fragment's ViewPager2 settles on a page. On
 * every selection it saves the position, prefetches, logs, and may show the lock view. When the
 * index is inside the adapter's entity list, it reports the exposure and loads the cover image. If
 * the page's view holder is already laid out, it also stops the old video and launches a
 * lifecycle-bound coroutine that binds the player to the new page. State is shared through the
 * host (mViewModel.loadedIds, discoverUnlocked) and its adapter (currentIndex, pendingPlay,
 * player), and near the list's end it asks the host for more items.
 */
package app.recommend;

import kotlin.Lazy;

import StringDecoder.CoroutineLauncher;
import StringDecoder.StringDecoder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics4.EventBuilder;
import app.contacts.list.PlayerBindSuspendLambda;
import app.contacts.list.RecoVideoAdapter;
import app.dialog.internal.ViewUtils;
import app.image5.ImageLoader;
import app.media.units.MediaHelper;
import app.player6.PlayerListener;
import app.tallara.TallaRaLogger;
import app.upload4.VideoRecommendPagingSource;
import app.wire.render.ImMessageFilter;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.util.ArrayList;

import app.core4.Logger;

import log.api.Analytics;

/**
 * Holds only the fragment reference; every value it reads or changes belongs to that fragment or
 * its adapter.
 */
public final class RecoPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final VideoWallFragment host;

    public RecoPageChangeCallback(VideoWallFragment host) {
        super();
        this.host = host;
    }

    /**
     * Called by ViewPager2 with the newly selected position. The adapter's currentIndex still
     * points at the previous page until late in this method, so the direction tag and progress
     * report can use it.
     */
    @Override
    public final void onPageSelected(final int index) {
        super.onPageSelected(index);
        final VideoWallFragment host = this.host;
        host.setSavedExpoPosition(index);
        host.prefetchItem(index);
        Logger logger = Logger.Logger;

        VideoRecommendPagingSource viewModel = host.mViewModel;
        if (viewModel == null) viewModel = null;
        int size = viewModel.loadedIds.size();

        String tag = StringDecoder.decode("VFiaongbareedmTt");
        StringBuilder sb = new StringBuilder();
        // Builds one debug line holding the selected index, the count of loaded ids and the
        // discoverUnlocked flag.
        MediaHelper.appendLabeled("olPtSa=dnecegee", sb, index, ",yleSaedza ir=", size);
        StringBuilder logBuilder = sb.append(StringDecoder.decode(",D=iiocsre ocsLvk"));
        androidx.compose.runtime.fI.appendFlagAndLog(logBuilder, this.host.discoverUnlocked, logger, tag);
        VideoRecommendPagingSource pagingSource2 = this.host.mViewModel;
        pagingSource2 = pagingSource2 == null ? null : pagingSource2;
        // With pageSize 20 and 20 ids already recorded, the lock view is shown, but only while
        // discoverUnlocked is true. The id of the page being selected is added further down, so it
        // counts from the next selection on.
        if (pagingSource2.loadedIds.size() >= pagingSource2.pageSize) {
            if (host.discoverUnlocked) {
                ViewUtils.show(host.lockView);
            }
        }
        // Selecting page 0 leaves the host's loading state as it is.
        if (index > 0) {
            host.resetLoadingState();
        }
        RecoVideoAdapter adapter = host.getAdapter();
        if (adapter != null) {
            ArrayList<RecoVideoEntity> list = adapter.entities;
            // An index outside the entity list skips all reporting, player work and the load-more
            // check.
            if (index >= 0 && index < list.size()) {
                RecoVideoEntity video = list.get(index);
                if (host.isResumed()) {
                    // Chooses the direction literal by comparing against the old currentIndex;
                    // with currentIndex 4 and index 5 the first literal is used.
                    String sourceTag = StringDecoder.decode(index > adapter.currentIndex
                            ? "up" : "donw");
                    EventBuilder eventBuilder = VideoWallFragment.buildVideoEvent(video);
                    ImMessageFilter.addPair("srlclo", eventBuilder,
                            StringDecoder.decode("soinbcaut_"), "dnieitroc", sourceTag);
                    // Exposure is reported only while the fragment is resumed, so selections made
                    // while paused send no event.
                    Analytics.EventDispatcher.dispatch(eventBuilder, false, 3);
                    host.reportItemExposure(video);
                }
                Lazy lazyValue = ImageLoader.lazyProvider;
                ImageView coverImageView = host.emptyImage;
                coverImageView = coverImageView == null ? null : coverImageView;
                Context coverContext = coverImageView.getContext();
                ImageView coverImageViewFinal = host.emptyImage;
                // The cover is loaded into the host's emptyImage on every valid selection, even
                // when the page's view holder is not found.
                ImageLoader.loadImageWithDefaults(coverContext, coverImageViewFinal == null ? null : coverImageViewFinal,
                        video.getCoverUrl(), null, null, null, null, 120);
                ViewGroup pager = host.viewPager;
                pager = pager == null ? null : pager;
                // ViewPager2 keeps its pages in a RecyclerView as its first child. A position that
                // is not yet laid out yields no holder, which skips all player handling below.
                View pagerChild = pager.getChildAt(0);
                RecyclerView pagerRecycler;
                RecyclerView.ViewHolder viewHolder;
                if (pagerChild instanceof RecyclerView) {
                    pagerRecycler = (RecyclerView) pagerChild;
                } else {
                    pagerRecycler = null;
                }
                if (pagerRecycler != null) {
                    viewHolder = pagerRecycler.findViewHolderForAdapterPosition(index);
                } else {
                    viewHolder = null;
                }
                if (viewHolder != null) {
                    String itemId = video.getItemId();
                    if (itemId != null) {
                        VideoRecommendPagingSource pagingSource3 = host.mViewModel;
                        pagingSource3 = pagingSource3 == null ? null : pagingSource3;
                        // Records the id only once the page is actually bound, feeding the
                        // lock-view count above.
                        pagingSource3.loadedIds.add(itemId);
                    }
                    logger.d(StringDecoder.decode("xhs-log"), StringDecoder.decode
                            ("udc erae=V iduitsopV wePo") + adapter.currentIndex
                            + StringDecoder.decode(",ntsoio =ip ") + index);
                    // -1 means there is no previous video, which is the case when the current
                    // page is selected again or the current index lies outside the list.
                    int prevIndex = adapter.currentIndex != index && adapter.currentIndex < list.size()
                            ? adapter.currentIndex : -1;
                    // Report how far the previous video got before switching away from it.
                    if (adapter.getPlayer().isActivelyPlaying() && prevIndex >= 0) {
                        // With currentIndex 2, index 3 and 10 entities, prevIndex is 2 and that
                        // entity's progress is logged.
                        RecoVideoEntity prevVideo = adapter.entities.get(prevIndex);
                        int ec = TallaRaLogger.eventCount;
                        String prevUid = prevVideo.getUid();
                        // A missing uid or item id is replaced with a StringDecoder fallback, so
                        // logPlayProgress gets non-null strings.
                        String uid = prevUid == null ? StringDecoder.decode("") : prevUid;
                        String prevItemId = prevVideo.getItemId();
                        String itemId2 = prevItemId == null ? StringDecoder.decode("") : prevItemId;
                        TallaRaLogger.logPlayProgress(adapter.getPlayer().getCurrentPosition(), uid, itemId2);
                    }
                    // Clears any play request still pending for the previous page.
                    adapter.pendingPlay = false;
                    if (adapter.isAttached.get()) {
                        // The player is stopped only while the adapter reports itself attached.
                        adapter.getPlayer().stopPlayer();
                        logger.d(StringDecoder.decode("xhs-log"), StringDecoder.decode("votpd oise"));
                    }
                    video.getPlayState().reset();
                    // Overwritten only after prevIndex and the direction tag have used the old
                    // value.
                    adapter.currentIndex = index;
                    // The adapter's listener is cleared here, and the coroutine below receives the
                    // listener stored on the progress bar's tag instead.
                    adapter.setPlayerListener(null);
                    View holderView = viewHolder.itemView;
                    StyledPlayerView playerView = (StyledPlayerView) holderView.findViewById(R.id.ovn);
                    ViewUtils.show(holderView.findViewById(R.id.ohy));
                    holderView = viewHolder.itemView;
                    ViewUtils.hide(holderView.findViewById(R.id.ofb));
                    holderView = viewHolder.itemView;
                    ProgressBar progressBar = (ProgressBar) holderView.findViewById(R.id.hzi);
                    // The tag must hold a PlayerListener or null, or the cast throws
                    // ClassCastException.
                    Object tag2 = progressBar.getTag();
                    PlayerListener playerListener = (PlayerListener) tag2;
                    Context context = adapter.getContext();
                    LifecycleOwner owner;
                    // Only an activity context provides a lifecycle. With any other context, no
                    // binding coroutine is launched.
                    if (context instanceof FragmentActivity) {
                        owner = (FragmentActivity) context;
                    } else {
                        owner = null;
                    }
                    if (owner != null) {
                        // Runs in the lifecycle's coroutine scope, which is cancelled when that
                        // lifecycle is destroyed.
                        CoroutineLauncher.launch(LifecycleKt.getCoroutineScope(owner.getLifecycle()), null, null,
                                new PlayerBindSuspendLambda(adapter, playerView, video, playerListener, index, null), 3);
                    }
                }
                // Load more when close to the end of the list.
                int posInList = adapter.entities.size() - index;
                // With 10 entities, index 7 leaves 3 and triggers a refresh, while index 6 leaves
                // 4 and does not.
                if (posInList < 4) {
                    host.requestRefresh(false);
                }
            }
        }
    }
}
