package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;
import kotlin.jvm.functions.Function1;
import com.prirerex.lite.vibe.app.lib_commons.model.RankItemInfo;
import com.prirerex.lite.vibe.app.live.view.HourRankHeaderView;

/**
 * A tap on a rank row of the hour-rank header (the header binds it to the second row's click area
 * with kind 1, as HourRankClickListener serves the first row's): the row's rank item goes to the
 * header's item callback. Kind 0 goes to the header-item callback instead. An unset callback makes
 * the tap do nothing.
 */
public final class RankClickListener implements View.OnClickListener {
    public final HourRankHeaderView header;
    public final RankItemInfo item;
    public final int kind;

    public RankClickListener(HourRankHeaderView header, RankItemInfo item, int kind) {
        this.header = header;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        Function1 callback = kind == 0 ? header.headerItemClickListener : header.itemClickListener;
        if (callback != null) {
            callback.invoke(item);
        }
    }
}
