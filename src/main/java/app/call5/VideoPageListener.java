/*
 * Keeps a RecoVideoActivity's paging fields in step with its ViewPager2 as the user swipes.
 * Selecting a page records the index, whether it is the last page, the video entity and its uid.
 * It then reports the page and either hides the loading animation or schedules autoplay. A drag
 * sets isStop, and when scrolling goes idle a pending list refresh is pushed into the adapter.
 * Scrolling on the last page while dragging triggers one load-more call, gated by hasNext.
 */
package app.call5;

import StringDecoder.StringDecoder;

import app.video.recommend.RecoVideoActivity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.prirerex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity;

import app.contacts.list.RecoVideoPagerAdapter;

public final class VideoPageListener extends ViewPager2.OnPageChangeCallback {
    public final RecoVideoActivity host;

    public VideoPageListener(RecoVideoActivity activity) {
        this.host = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);

        // state 0 = idle, 1 = dragging, 2 = settling
        this.host.isStop = (state == 1);

        // The pending list replaces the adapter's items only once scrolling is idle, and the flag
        // is cleared even when the update throws.
        if (this.host.isNeedUpdate && state == 0) {
            try {
                RecoVideoPagerAdapter adapter = this.host.adapter;
                if (adapter == null) adapter = null;

                adapter.items = this.host.videoList;
                adapter.notifyDataSetChanged();
            } catch (Exception ignored) {
            }
            this.host.isNeedUpdate = false;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);

        // Example: on the last page the user drags past the end, the pager cannot move, so the
        // offset stays 0 and more videos load. hasNext is cleared first so further scroll
        // callbacks do not load again until it is set back.
        if (this.host.isLoadMore && this.host.isStop && positionOffsetPixels == 0 && this.host.hasNext) {
            this.host.hasNext = false;
            this.host.loadMoreVideos();
        }
    }

    @Override
    public final void onPageSelected(int index) {
        super.onPageSelected(index);

        this.host.currentIndex = index;

        // Flag the last page so the next drag there loads more videos
        ViewPager2 viewPager = this.host.viewPager;
        if (viewPager == null) {
            viewPager = null;
        }

        RecyclerView.Adapter pagerAdapter = viewPager.getAdapter();
        int count = pagerAdapter != null ? pagerAdapter.getItemCount() : 0;
        // With 10 pages, index 9 sets isLoadMore to true, and with no pager adapter the count is
        // 0, so no page matches.
        this.host.isLoadMore = (index == count - 1);

        RecoVideoPagerAdapter adapter = this.host.adapter;
        if (adapter == null) {
            adapter = null;
        }
        // An index past the end of the items list gives a null entity, and the current id then
        // falls back to a decoded default.
        boolean inBounds = index <= adapter.items.size() - 1;
        RecoVideoEntity entity = inBounds ? adapter.items.get(index) : null;
        this.host.defaultVideo = entity;

        String userId;
        if (entity == null || (userId = entity.getUid()) == null) {
            userId = StringDecoder.decode("");
        }
        this.host.currentId = userId;

        this.host.reportNextVideo(index);

        if (RecoVideoActivity.isAutoPlayEnabled()) {
            this.host.hideLoadingAnimation();
        } else {
            this.host.scheduleAutoPlay();
        }
    }
}
