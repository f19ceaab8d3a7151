/*
 * Finds the first item in a RecyclerView's visible range whose view, or a child picked by
 * containerViewId, sits within a vertical limit. The limit comes from the screen height, the
 * status bar height and topOffset. reportVisibleItems takes the range from the layout manager,
 * using getStaggeredVisibleRange for staggered grids. It then walks positions upward and calls
 * isItemVisible for each until one passes, and fires onVisibleItems at most once per call. When
 * the auto-play preference is on, isItemVisible logs its measurements.
 */
package app.core4;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.prefs3.AppPrefs;
import display.DisplayInfo;
import app.text.LogChain;

public final class ItemVisibilityTracker {

    /**
     * Receives the first passing position, the last position of the visible range, and that item's
     * view; when it is null, the scan still stops at the first passing item.
     */
    public kotlin.jvm.functions.Function3<? super Integer, ? super Integer, ? super View, kotlin.Unit> onVisibleItems;

    /**
     * Pixels subtracted from the bottom limit to get topLimit, so a larger value requires items to
     * sit higher on screen.
     */
    public int topOffset;

    /**
     * When positive, isItemVisible tests the child with this id inside each item view instead of
     * the item view itself.
     */
    public int containerViewId;

    /**
     * Returns {first, last} over all spans, using completely visible positions: the smallest first
     * and the largest last. Example: firsts {4, 3} and lasts {7, 9} give {3, 9}. A span that
     * reports -1, meaning it has no completely visible item, makes the first value -1.
     */
    public static int[] getStaggeredVisibleRange(StaggeredGridLayoutManager layoutManager) {
        int spanCount = layoutManager.getSpanCount();
        int[] firstVisiblePositions = new int[spanCount];
        int[] lastVisiblePositions = new int[spanCount];

        // Tính vị trí hiển thị đầu tiên cho từng cột
        // The library's per-span lookup of completely visible items (reverse layout included).
        layoutManager.findFirstCompletelyVisibleItemPositions(firstVisiblePositions);

        // Tính vị trí hiển thị cuối cùng cho từng cột
        layoutManager.findLastCompletelyVisibleItemPositions(lastVisiblePositions);

        // Tìm vị trí đầu tiên trong tất cả các cột
        int minFirstVisiblePosition = firstVisiblePositions[0];
        for (int i = 1; i < spanCount; i++) {
            if (minFirstVisiblePosition > firstVisiblePositions[i]) {
                minFirstVisiblePosition = firstVisiblePositions[i];
            }
        }

        // Tìm vị trí cuối cùng trong tất cả các cột
        int maxLastVisiblePosition = lastVisiblePositions[0];
        for (int i = 1; i < spanCount; i++) {
            if (maxLastVisiblePosition < lastVisiblePositions[i]) {
                maxLastVisiblePosition = lastVisiblePositions[i];
            }
        }

        return new int[]{minFirstVisiblePosition, maxLastVisiblePosition};
    }

    public final void reportVisibleItems(RecyclerView recyclerView) {
        // The list must be non-null, VISIBLE (0), shown along with its ancestors, and have some
        // on-screen area; otherwise nothing is reported.
        if (recyclerView != null && recyclerView.getVisibility() == 0 && recyclerView.isShown() && recyclerView.getGlobalVisibleRect(new Rect())) {
            View viewForPosition;
            try {
                int[] visibleRange = new int[2];
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // The linear branches use partly visible positions, unlike the staggered branch,
                // which uses completely visible ones. Any other manager type leaves the range at
                // {0, 0}, so only position 0 is tested.
                if (layoutManager instanceof LinearLayoutManager) {
                    visibleRange = new int[]{((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition(), ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition()};
                } else if (layoutManager instanceof GridLayoutManager) {
                    visibleRange = new int[]{((GridLayoutManager) layoutManager).findFirstVisibleItemPosition(), ((GridLayoutManager) layoutManager).findLastVisibleItemPosition()};
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    visibleRange = getStaggeredVisibleRange((StaggeredGridLayoutManager) layoutManager);
                }

                if (visibleRange.length >= 2) {
                    int iHintLocalFirstVisiblePosition = visibleRange[0];
                    int iHintLocalLastVisiblePosition = visibleRange[1];

                    // In an empty list both ends are -1. The loop then tests position -1 once,
                    // finds no view, and returns because first equals last.
                    if (iHintLocalFirstVisiblePosition <= iHintLocalLastVisiblePosition) {
                        while (true) {
                            RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
                            if (layoutManager2 != null) {
                                // findViewByPosition gives null for positions that are not laid
                                // out, and isItemVisible rejects null.
                                viewForPosition = layoutManager2.findViewByPosition(iHintLocalFirstVisiblePosition);
                            } else {
                                viewForPosition = null;
                            }
                            if (isItemVisible(iHintLocalFirstVisiblePosition, viewForPosition)) {
                                kotlin.jvm.functions.Function3<? super Integer, ? super Integer, ? super View, kotlin.Unit> binaryAction = onVisibleItems;
                                if (binaryAction != null) {
                                    // The second argument is the range's last position, not the
                                    // passing one. Returning right after this call means only the
                                    // first passing item is ever reported.
                                    binaryAction.invoke(iHintLocalFirstVisiblePosition, visibleRange[1], viewForPosition);
                                    return;
                                }
                                return;
                            } else if (iHintLocalFirstVisiblePosition != iHintLocalLastVisiblePosition) {
                                iHintLocalFirstVisiblePosition++;
                            } else {
                                return;
                            }
                        }
                    }
                }
            } catch(Exception e) {
                // Any exception from the layout manager or the callback is printed and swallowed,
                // so it never reaches the caller.
                e.printStackTrace();
            }
        }
    }

    /**
     * The item passes when it is displayed and its top is at or above topLimit, which is
     * screenHeight - height - statusBarHeight - topOffset. It fails when its top is more than its
     * own height above zero. Example: screen 2000, status bar 50, height 400 and offset 100 give a
     * bottomLimit of 1550 and a topLimit of 1450. A top of 1500 then fails and a top of 1200
     * passes.
     */
    public final boolean isItemVisible(int position, View view) {
        View childView;
        if (this.containerViewId > 0) {
            // With containerViewId set, a missing item view or a missing child gives null, and the
            // check returns false.
            childView = view != null ? view.findViewById(this.containerViewId) : null;
        } else {
            childView = view;
        }
        if (childView == null || childView.getVisibility() != 0 || !childView.isShown() || !childView.getGlobalVisibleRect(new Rect())) {
            return false;
        }
        int top = childView.getTop();
        int height = childView.getHeight();
        int screenHeight = DisplayInfo.screenHeight;
        int statusBarHeight = ((Number) DisplayInfo.INSTANCE.getStatusBarHeight().getValue()).intValue();
        int bottomLimit = (screenHeight - height) - statusBarHeight;
        int topLimit = bottomLimit - this.topOffset;
        // Logging runs only when the auto-play preference is on and never changes the result.
        if (AppPrefs.isAutoPlay()) {
            Logger logger = Logger.INSTANCE;
            String tag = StringDecoder.StringDecoder.decode("RVClroewUenlteswScyioithcu");
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.StringDecoder.decode("to=p"));
            builder.append(top);
            builder.append(StringDecoder.StringDecoder.decode(",= ootbmt"));
            builder.append(childView.getBottom());
            LogChain.append(",tlua=laecc", builder, topLimit, " oftef=s");
            LogChain.appendAndLog(builder.append(this.topOffset).append(StringDecoder.StringDecoder.decode(" gHlafi=tehh")).append(height)
                    .append(StringDecoder.StringDecoder.decode(",ertineHhcsge=")).append(screenHeight).append(StringDecoder.StringDecoder.decode(",a=rtisathsueHtgB"))
                    .append(statusBarHeight).append(StringDecoder.StringDecoder.decode(",no=otipis")), position, logger, tag);
        }
        // Example: a top of -500 with a height of 400 means the item has scrolled fully past, so
        // it fails; a top of -300 gets past this check.
        if (top < 0 && Math.abs(top) > height) {
            return false;
        }
        if (top <= topLimit) {
            if (AppPrefs.isAutoPlay()) {
                Logger logger = Logger.INSTANCE;
                String tag = StringDecoder.StringDecoder.decode("RVClroewUenlteswScyioithcu");
                StringBuilder builder = new StringBuilder();
                LogChain.append("retdtr i=uwocVopoCen", builder, top, ",ifd=f");
                logger.d(tag, builder.append(bottomLimit - this.topOffset).append(StringDecoder.StringDecoder.decode(",oftef=s")).append(this.topOffset)
                        .append(StringDecoder.StringDecoder.decode(",no=otipis")).append(position).toString());
            }
            return true;
        }
        return false;
    }
}
