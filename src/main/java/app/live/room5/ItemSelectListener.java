/*
 * Handles a tap on a row of the hourly ranking dialog's list. It moves the dialog's selected index
 * to that row, redraws the old and new rows, and sets the dialog's title from the new index. When
 * the adapter's data holds a Pair at that row, the pair's second value becomes the id of a posted
 * LiveUserData event, and the dialog then reports the tab choice.
 */
package app.live.room5;

import android.view.View;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;

import app.adapter.ContentAdapterBase;
import app.core4.AppResources;
import app.event2.AppEventBus;
import kotlin.Pair;
import collectionutils.ListUtils;

/**
 * onItemClick needs the dialog and its adapter as primary and secondary; any other pairing fails the
 * casts. (The class's second role, ExoPlayer's ListenerSet.Event, whose invoke called a shrunk
 * DefaultAnalyticsCollector static, is in ItemSelectListenerInternals: nothing builds that kind.)
 */
public final class ItemSelectListener implements ContentAdapterBase.BannerClickListener {
    public final Object primary;
    public final Object secondary;

    public ItemSelectListener(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onItemClick(ContentAdapterBase adapter, View view, int pos) {
        HourlyRankingDialog dialog = (HourlyRankingDialog) this.primary;
        ContentAdapterBase adapter2 = (ContentAdapterBase) this.secondary;
        // The old index is saved before it is overwritten so both rows redraw; tapping the
        // selected row notifies the same row twice.
        int oldIndex = dialog.selectedIndex;
        dialog.selectedIndex = pos;
        adapter2.notifyItemChanged(pos);
        adapter2.notifyItemChanged(oldIndex);
        TextView view1 = dialog.titleText;
        TextView view2 = view1 == null ? null : view1;
        int index = dialog.selectedIndex;
        // Index 1 picks j67, index 2 picks j6d, and any other index, including 0, picks j63.
        view2.setText(index != 1 ? index != 2 ? AppResources.getString(R.string.j63) : AppResources.getString(R.string.j6d)
                : AppResources.getString(R.string.j67));

        // When no pair comes back for pos, the event and the tab report are both skipped.
        Pair pair = (Pair) ListUtils.getOrNull(pos, adapter2.data);
        if (pair != null) {
            Object ownerId = pair.getSecond();
            // The pair's second value must be a Number. intValue drops any fraction, so 12.7
            // becomes 12.
            Number ownerIdNum = (Number) ownerId;
            int ownerIdInt = ownerIdNum.intValue();
            AppEventBus obj3 = AppEventBus.INSTANCE;
            LiveUserData event = new LiveUserData(ownerIdInt);
            AppEventBus.post(event);
            dialog.reportTabSelection();
        }
    }
}
