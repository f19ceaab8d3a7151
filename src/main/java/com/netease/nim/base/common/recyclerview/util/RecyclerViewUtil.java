/*
 * Turns change animations on or off only when the RecyclerView's animator is a SimpleItemAnimator;
 * a null or any other animator is left untouched.
 */
package com.netease.nim.base.common.recyclerview.util;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class RecyclerViewUtil {
    public static void changeItemAnimation(final RecyclerView recyclerView, final boolean enable) {
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();

        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(enable);
        }
    }
}
