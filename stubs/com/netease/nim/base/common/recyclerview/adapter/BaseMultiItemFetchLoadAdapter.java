/* Stand-in for part of the NIM UI kit that no registry serves: only the members the app calls. */
package com.netease.nim.base.common.recyclerview.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The kit's list adapter of several item kinds, here reduced to what the app's message view
 * holders take from it: the items it shows ([T]) for holders of type [K]. The stand-in message
 * list (MessageListPanelEx) draws no kit holders, so nothing here binds views.
 */
public abstract class BaseMultiItemFetchLoadAdapter<T, K> {
    protected final List<T> data;

    protected BaseMultiItemFetchLoadAdapter(List<T> data) {
        this.data = data != null ? data : new ArrayList<>();
    }

    /** The items, in list order. */
    public List<T> getData() {
        return data;
    }
}
