/* Stand-in for part of the NIM UI kit that no registry serves: only the members the app calls. */
package com.netease.nim.uikit.common.adapter;

import android.view.View;

/** Told when an item of a list is clicked or long-clicked: the view, the item's position and the item. */
public interface OnItemClickListener<T> {
    void onClick(View view, int position, T item);

    /** True when the long click was handled. */
    boolean onLongClick(View view, int position, T item);
}
