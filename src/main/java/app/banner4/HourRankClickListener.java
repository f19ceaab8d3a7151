/*
 * Passes the RankItemInfo captured at construction to the header's itemClickListener on each
 * click. The listener is read when the click happens, so one set later is used, and a null
 * listener makes the click do nothing.
 */
package app.banner4;

import android.view.View;

import com.prirerex.lite.vibe.app.lib_commons.model.RankItemInfo;
import com.prirerex.lite.vibe.app.live.view.HourRankHeaderView;

public final class HourRankClickListener implements View.OnClickListener {
    public final HourRankHeaderView header;
    public final RankItemInfo item;
    public HourRankClickListener(HourRankHeaderView header, RankItemInfo item) { this.header = header; this.item = item; }
    @Override
    public final void onClick(View v) {
        kotlin.jvm.functions.Function1 listener = this.header.itemClickListener;
        if (listener != null) {
            listener.invoke(item);
        }
    }
}
