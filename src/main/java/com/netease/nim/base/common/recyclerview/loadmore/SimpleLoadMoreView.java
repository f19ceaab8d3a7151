/*
 * Supplies a layout to LoadMoreView, with the same loading, load-failed and load-end view ids as
 * the message-list variant.
 */
package com.netease.nim.base.common.recyclerview.loadmore;

import com.prirerex.lite.vibe.app.R;

public final class SimpleLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.sjy;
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
