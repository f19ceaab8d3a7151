/*
 * Builds a horizontally scrolling RecyclerView row, backed by a GalleryAdapter, with start and end
 * arrow images laid over it. The scroll listener and refreshArrows both end in updateArrows.
 * updateArrows keeps an arrow only while the list can still scroll toward that side. setData
 * forwards items to the adapter.
 */
package com.prirerex.lite.vibe.app.internal.widget.user;

import kotlin.Unit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.prirerex.lite.vibe.app.R;

import java.util.List;

import app.ui.decor.SpaceItemDecoration;

import app.live.tasks.LiveActionTask;

import app.ui12.ViewAndNetUtil;

public final class UserGalleryRow extends FrameLayoutWrapper {
    public final RecyclerView recyclerView;
    public final ImageViewWrapper leftArrow;
    public final ImageViewWrapper rightArrow;

    public UserGalleryRow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        RecyclerView recyclerView2 = new RecyclerView(context);
        // Orientation 0 is horizontal, and the list is not reversed.
        recyclerView2.setLayoutManager(new LinearLayoutManager(context, 0, false));
        recyclerView2.setAdapter(new GalleryAdapter());
        int dpToPxInt = ViewAndNetUtil.dpToPxInt(12);
        int dpToPxInt2 = ViewAndNetUtil.dpToPxInt(6);
        // The decoration gets 12dp in its first two slots and 6dp in its fifth, each converted to
        // pixels once here.
        recyclerView2.addItemDecoration(new SpaceItemDecoration(dpToPxInt, dpToPxInt, 0, 0, dpToPxInt2, 0));
        recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Arrows are recomputed on every scroll callback, whatever dx and dy are.
                super.onScrolled(recyclerView, dx, dy);
                UserGalleryRow.this.updateArrows(recyclerView);
            }
        });
        // -1 by -1 is MATCH_PARENT, so the list fills the row. The arrows are added after it, so
        // the FrameLayout draws them on top.
        addView((View) recyclerView2, -1, -1);
        this.recyclerView = recyclerView2;
        ImageViewWrapper imageView = new ImageViewWrapper(context);
        setVisibility(View.GONE);
        // Gravity 8388627 is START | CENTER_VERTICAL, and the size is WRAP_CONTENT. This pins the
        // arrow to the start edge with a 2dp margin.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2, 8388627);
        layoutParams.setMarginStart(ViewAndNetUtil.dpToPxInt(2));
        Unit unit = Unit.INSTANCE;
        addView((View) imageView, (ViewGroup.LayoutParams) layoutParams);
        // Layout direction 0 is LTR. The start and end arrows trade their two mipmaps when the
        // layout is right-to-left.
        imageView.setImageResource(getLayoutDirection() == 0 ? R.mipmap.lfx : R.mipmap.lfq);
        this.leftArrow = imageView;
        ImageViewWrapper imageView2 = new ImageViewWrapper(context);
        setVisibility(View.GONE);
        // 8388629 is END | CENTER_VERTICAL, which mirrors the start arrow with an end margin.
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2, 8388629);
        layoutParams2.setMarginEnd(ViewAndNetUtil.dpToPxInt(2));
        addView((View) imageView2, (ViewGroup.LayoutParams) layoutParams2);
        imageView2.setImageResource(getLayoutDirection() == 0 ? R.mipmap.lfq : R.mipmap.lfx);
        this.rightArrow = imageView2;
    }

    /**
     * A static entry point that recomputes the arrows against this row's own recycler view via
     * setData$lambda$5.
     */
    public static void refreshArrows(UserGalleryRow userGalleryRow) {
        setData$lambda$5(userGalleryRow);
    }

    private static final void setData$lambda$5(UserGalleryRow userGalleryRow) {
        userGalleryRow.updateArrows(userGalleryRow.recyclerView);
    }

    /**
     * Both arrows are made visible first, then each is hidden if the list cannot scroll its way:
     * -1 checks the negative (left) direction and 1 the positive. For example, at the first item
     * of a list wider than the row only the right arrow stays. When all items fit, both are gone.
     */
    public final void updateArrows(RecyclerView recyclerView) {
        ImageViewWrapper imageView = this.leftArrow;
        imageView.setVisibility(View.VISIBLE);
        ImageViewWrapper imageView2 = this.rightArrow;
        imageView2.setVisibility(View.VISIBLE);
        if (!recyclerView.canScrollHorizontally(-1)) {
            imageView.setVisibility(View.GONE);
        }
        if (!recyclerView.canScrollHorizontally(1)) {
            imageView2.setVisibility(View.GONE);
        }
    }

    /**
     * If the current adapter is not a GalleryAdapter, nothing is submitted. Otherwise the list
     * goes to submitList with a LiveActionTask, built from this row and 3, as its second argument.
     */
    public final void setData(List<? extends GalleryItem> list) {
        Object lifecycles = this.recyclerView.getAdapter();
        GalleryAdapter adapters = lifecycles instanceof GalleryAdapter ? (GalleryAdapter) lifecycles : null;
        if (adapters != null) {
            adapters.submitList((List<GalleryItem>) list, new LiveActionTask(this, 3));
        }
    }
}
