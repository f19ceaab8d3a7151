/*
 * Defers pushing a tab list into the owning fragment's adapter until the tab layout is first
 * attached to a window. On attach it unregisters itself, logs the list, gives the adapter a copy
 * of it as its tags and asks it to rebind.
 */
package app.im.tabs;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import StringDecoder.StringDecoder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.core4.Logger;

public final class TabAttachListener implements View.OnAttachStateChangeListener {

    public final View tabLayout;
    public final ImTabsFragment owner;
    public final List tabs;

    public TabAttachListener(TabLayout tabLayout, ImTabsFragment owner, List list) {
        this.tabLayout = tabLayout;
        this.owner = owner;
        this.tabs = list;
    }

    @Override public final void onViewAttachedToWindow(View view) {
        List list = tabs;
        // Only needs to run once, on the first attach.
        tabLayout.removeOnAttachStateChangeListener(this);
        ImTabsFragment thiz = owner;
        // Any Throwable raised during the update is caught and dropped, leaving the adapter as it
        // was at the point of failure.
        try {
            Logger.Logger.d(StringDecoder.decode("IGgmFtpiaytmuorncaern"), StringDecoder.decode("uttIan atpDyaamidce") + list);
            ImTabsFragment.TabsAdapter tabsAdapter = thiz.adapter;
            if (tabsAdapter != null) {
                // toList builds a new list, so later changes to the caller's list do not reach the
                // adapter.
                tabsAdapter.tags = CollectionsKt.toList((Iterable) list);
            }
            RecyclerView.Adapter<?> thizz = thiz.adapter;
            if (thizz != null) {
                thizz.notifyDataSetChanged();
                Unit unit = Unit.INSTANCE;
            }
        } catch (Throwable e) {
        }
    }

    @Override public final void onViewDetachedFromWindow(View view) {
    }
}
