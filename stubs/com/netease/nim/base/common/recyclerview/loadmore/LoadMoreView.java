/* Stand-in for part of the NIM UI kit's list adapter that no registry serves: only the members the app uses. */
package com.netease.nim.base.common.recyclerview.loadmore;

/**
 * The footer a list shows while it loads more items: its layout and, inside it, the views for
 * loading, a failed load and the end of the list.
 */
public abstract class LoadMoreView {

    public abstract int getLayoutId();

    public abstract int getLoadingViewId();

    public abstract int getLoadFailViewId();

    public abstract int getLoadEndViewId();
}
