/*
 * One object with two unrelated roles. As a ListenerSet.Event, it forwards an analytics event to a
 * listener. As a banner click listener, it switches a CmsBannerDialog to the tapped banner. first
 * and second hold an EventTime plus DecoderCounters or a List for invoke, or the dialog plus its
 * CmsBannerListAdapter for onItemClick. The casts are unchecked, so mismatched arguments fail with
 * ClassCastException when the matching method runs.
 */
package app.live.ui;

import android.view.View;

import app.adapter.ContentAdapterBase;
import app.analytics4.EventLogger;
import app.banner.CmsBannerListAdapter;

import com.prirerex.lite.vibe.app.lib_commons.model.CmsBannerInfo;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

public final class ListenerEventDispatcher implements ContentAdapterBase.BannerClickListener, ListenerSet.Event {
    // Selects which analytics callback invoke() forwards to.
    public final int kind;
    public final Object first;
    public final Object second;

    public ListenerEventDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.second;
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
        // kind 1 passes second as DecoderCounters to a6R; every other kind passes it as a List to
        // GK.
        switch (i) {
            case 1:
                DefaultAnalyticsCollector.a6R(eventTime, (DecoderCounters) obj2, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.GK(eventTime, (List) obj2, (AnalyticsListener) obj);
                return;
        }
    }

    @Override // app.adapter.ContentAdapterBase.BannerClickListener
    public final void onItemClick(ContentAdapterBase contentAdapterBase, View view, int i) {
        CmsBannerDialog cmsBannerDialog = (CmsBannerDialog) this.first;
        ContentAdapterBase contentAdapterBase2 = (CmsBannerListAdapter) this.second;
        // Tapping the banner that is already selected does nothing, so there is no reload and no
        // click event is logged.
        if (cmsBannerDialog.selectedIndex != i) {
            cmsBannerDialog.selectedIndex = i;
            cmsBannerDialog.updateSelection();
            contentAdapterBase2.setNewData(cmsBannerDialog.banners);
            // getOrNull guards against an index outside the list. With no banner or no URL, the
            // dialog loads the decoded fallback string instead of null.
            CmsBannerInfo cmsBannerInfo = (CmsBannerInfo) Collections2.ListJoiner.getOrNull(i, cmsBannerDialog.banners);
            String findRealUrl = cmsBannerInfo != null ? cmsBannerInfo.findRealUrl() : null;
            if (findRealUrl == null) {
                findRealUrl = StringDecoder.StringDecoder.decode("");
            }
            cmsBannerDialog.loadBannerUrl(findRealUrl);
            String eventType = StringDecoder.StringDecoder.decode("ccikl");
            String eventPage = StringDecoder.StringDecoder.decode("lmieorvo_");
            String eventArg = StringDecoder.StringDecoder.decode("");
            String eventExtra = StringDecoder.StringDecoder.decode("");
            CmsBannerInfo cmsBannerInfo2 = (CmsBannerInfo) Collections2.ListJoiner.getOrNull(i, cmsBannerDialog.banners);
            // The banner is looked up again for its id. When the index has no banner,
            // String.valueOf logs the text null.
            EventLogger.logFullEvent(eventType, eventPage, eventArg, eventExtra, String.valueOf(cmsBannerInfo2 != null ? Integer.valueOf(cmsBannerInfo2.getBannerId()) : null));
        }
    }
}
