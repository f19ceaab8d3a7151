package app.live.room5;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderCounters;

/**
 * ItemSelectListener's ListenerSet.Event role, moved unchanged here:
 * the tree builds ItemSelectListener only as HourlyRankingDialog's item-click listener (the dialog and
 * its adapter), and this member calls ExoPlayer's shrunk {@code DefaultAnalyticsCollector.wN}, which no public
 * API gives. The header's {@code ListenerSet.Event} went with it. This file stays out of the build.
 */
final class ItemSelectListenerInternals {
    public final Object primary;
    public final Object secondary;

    ItemSelectListenerInternals(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public final void invoke(Object p0) {
        DefaultAnalyticsCollector.wN((AnalyticsListener.EventTime) this.primary, (DecoderCounters) this.secondary, (AnalyticsListener) p0);
    }
}
