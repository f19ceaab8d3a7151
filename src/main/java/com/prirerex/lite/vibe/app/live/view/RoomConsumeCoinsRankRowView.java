/*
 * Shows a horizontally scrollable row of overlapping ranked avatars built from a list of
 * NotifyGamePanelInfoUpdate entries. setData first grows or shrinks the pool of AvatarImageView
 * children in rankContainer to match the list. It redoes their layout and click wiring only when
 * the count changed. It then binds every entry to a child in reverse order, so the first entry
 * lands on the last child. The listener given to setOnItemClickListener is only stored here, and
 * each avatar's debounced click goes through a LiveDataObserver built with this view and the child
 * index.
 */
package com.prirerex.lite.vibe.app.live.view;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import banner.LiveDataObserver;
import ranking.NotifyGamePanelInfoUpdate;
import app.core4.ClickUtils;
import app.ui12.ViewAndNetUtil;
import app.util.value.ValueWrapper;

import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView;

import java.util.List;

public final class RoomConsumeCoinsRankRowView extends HorizontalScrollView {
    public final FrameLayoutWrapper rankContainer;

    /**
     * Holds the latest list passed to setData and starts as the shared empty list, so it is not
     * null before the first call.
     */
    public List<NotifyGamePanelInfoUpdate> rankData;

    public Function2<? super Integer, ? super NotifyGamePanelInfoUpdate, Unit> itemClickListener;

    public RoomConsumeCoinsRankRowView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.rankContainer = new FrameLayoutWrapper(context);
        addView(rankContainer);
        this.rankData = EmptyList.INSTANCE;
    }

    private final int getCurrentUserSize() {
        return this.rankContainer.getChildCount();
    }

    public final void setData(List<NotifyGamePanelInfoUpdate> list) {
        this.rankData = list;
        boolean z = true;
        // The count is compared before any child is added or removed, so z is true exactly when
        // the pool changes size, including a shrink to an empty list.
        if (list.size() == getCurrentUserSize()) {
            z = false;
        }
        if (list.size() < getCurrentUserSize()) {
            // Remove surplus avatars from the end down to the new size
            int currentUserSize = getCurrentUserSize() - 1;
            int size = list.size();
            // Example: five children and a three-item list start at index 4 and remove indexes 4
            // and 3, stopping once the index equals the new size.
            if (size <= currentUserSize) {
                while (true) {
                    if (this.rankContainer.getChildAt(currentUserSize) != null) {
                        this.rankContainer.removeViewAt(currentUserSize);
                    }
                    if (currentUserSize == size) {
                        break;
                    }
                    currentUserSize--;
                }
            }
        } else if (list.size() > getCurrentUserSize()) {
            // Only the missing avatars are created; existing children stay and are rebound below,
            // so a growing list reuses earlier views.
            int size2 = list.size() - getCurrentUserSize();
            for (int i = 0; i < size2; i++) {
                AvatarImageView avatarImageView = new AvatarImageView(getContext(), null);
                avatarImageView.setFrameBoxRatio(0.6666667f);
                avatarImageView.setCashLevelTextSizeDp(5.0f);
                this.rankContainer.addView(avatarImageView);
            }
        }
        if (z) {
            // Overlap the avatars so the first child sits furthest to the end
            int currentUserSize2 = getCurrentUserSize();
            for (int i2 = 0; i2 < currentUserSize2; i2++) {
                View childAt = this.rankContainer.getChildAt(i2);
                AvatarImageView avatarImageView2 = childAt instanceof AvatarImageView ? (AvatarImageView) childAt : null;
                if (avatarImageView2 != null) {
                    ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(ViewAndNetUtil.dpToPxInt(36), ViewAndNetUtil.dpToPxInt(36));
                    // Each avatar is 36dp wide and is shifted 24dp for every later sibling, so
                    // neighbours overlap by 12dp; with three children, indexes 0, 1 and 2 get
                    // margins of 48dp, 24dp and 0dp.
                    layoutParams.setMarginStart(ViewAndNetUtil.dpToPxInt(24) * ((getCurrentUserSize() - i2) - 1));
                    avatarImageView2.setLayoutParams(layoutParams);
                    ClickUtils.setDebouncedClick(avatarImageView2.getAvatarImage(), new LiveDataObserver(this, i2));
                }
            }
        }

        int i3 = 0;
        for (NotifyGamePanelInfoUpdate notifyGamePanelInfoUpdate : list) {
            int i4 = i3 + 1;
            // Entry i3 maps to child count-1-i3, so entry 0 goes to the last child, which has zero
            // margin and, as the frame's last child, is drawn above the others; with three
            // entries, entries 0, 1 and 2 land on children 2, 1 and 0.
            View childAt2 = this.rankContainer.getChildAt((getCurrentUserSize() - 1) - i3);
            AvatarImageView avatarImageView3 = childAt2 instanceof AvatarImageView ? (AvatarImageView) childAt2 : null;
            if (avatarImageView3 != null) {
                // A fallback mipmap wrapped in ValueWrapper is passed along with the head URL.
                AvatarImageView.loadAvatar(avatarImageView3, notifyGamePanelInfoUpdate.headUrl, new ValueWrapper(Integer.valueOf(R.mipmap.st_)));
                int i6 = notifyGamePanelInfoUpdate.gender;
                boolean z2 = notifyGamePanelInfoUpdate.level;
                avatarImageView3.setLevel(notifyGamePanelInfoUpdate.displayLevel, i6, z2);

                // Top three ranks get a dedicated frame
                if (i3 == 0) {
                    avatarImageView3.getAvatarFrameImage().setImageResource(R.mipmap.l6v);
                    avatarImageView3.hideFrame();
                }
                if (i3 == 1) {
                    avatarImageView3.getAvatarFrameImage().setImageResource(R.mipmap.l6o);
                    avatarImageView3.hideFrame();
                }
                if (i3 == 2) {
                    avatarImageView3.getAvatarFrameImage().setImageResource(R.mipmap.l6s);
                    avatarImageView3.hideFrame();
                }
            }
            i3 = i4;
        }
    }

    public final void setOnItemClickListener(Function2<? super Integer, ? super NotifyGamePanelInfoUpdate, Unit> function2) {
        this.itemClickListener = function2;
    }
}
