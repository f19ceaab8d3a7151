package app.live.room5;

import android.view.View;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

import app.adapter.ContentAdapterBase;
import app.core4.AppResources;
import app.event2.AppEventBus;
import kotlin.Pair;
import collectionutils.ListUtils;

/**
 * One class serves two callbacks, and the meaning of primary and secondary depends on which one
 * runs. invoke needs an event time and decoder counters; onItemClick needs the dialog and its
 * adapter. Any other pairing fails the casts.
 */
public final class ItemSelectListener implements ContentAdapterBase.BannerClickListener, ListenerSet.Event {
    public final Object primary;
    public final Object secondary;

    public ItemSelectListener(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void invoke(Object p0) {
        DefaultAnalyticsCollector.wN((AnalyticsListener.EventTime) this.primary, (DecoderCounters) this.secondary, (AnalyticsListener) p0);
    }

    @Override
    public final void onItemClick(ContentAdapterBase adapter, View view, int pos) {
        HourlyRankingDialog dialog = (HourlyRankingDialog) this.primary;
        ContentAdapterBase adapter2 = (ContentAdapterBase) this.secondary;
        int oldIndex = dialog.selectedIndex;
        dialog.selectedIndex = pos;
        // Both the new and the old row are refreshed so the old one redraws as unselected. Tapping
        // the selected row refreshes it twice.
        adapter2.notifyItemChanged(pos);
        adapter2.notifyItemChanged(oldIndex);
        TextView view1 = dialog.titleText;
        TextView view2 = view1 == null ? null : view1;
        int index = dialog.selectedIndex;
        // Indexes 1 and 2 have their own titles; every other index shares the third.
        view2.setText(index != 1 ? index != 2 ? AppResources.getString(R.string.j63) : AppResources.getString(R.string.j6d)
                : AppResources.getString(R.string.j67));

        Pair pair = (Pair) ListUtils.getOrNull(pos, adapter2.data);
        // Nothing is posted or reported when there is no entry at pos. The pair's second value
        // must be a Number, and its int value goes into the posted LiveUserData.
        if (pair != null) {
            Object ownerId = pair.getSecond();
            Number ownerIdNum = (Number) ownerId;
            int ownerIdInt = ownerIdNum.intValue();
            AppEventBus obj3 = AppEventBus.INSTANCE;
            LiveUserData event = new LiveUserData(ownerIdInt);
            AppEventBus.post(event);
            dialog.reportTabSelection();
        }
    }
}
