/*
 * Supplies the message-list layout and the ids of its loading, load-failed and load-end views to
 * LoadMoreView.
 */
package com.netease.nim.base.common.recyclerview.loadmore;

import com.prirerex.lite.vibe.app.R;

public final class MsgListFetchLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.sjw;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.oc1;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.oc5;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.oc2;
    }

}
