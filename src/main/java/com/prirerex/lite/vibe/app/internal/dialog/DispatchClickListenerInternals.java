package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

/**
 * The default branch of {@link DispatchClickListener#onClick} moved unchanged here:
 * the tree builds DispatchClickListener only as kinds 0 (MessageDialog) and 1 (HourRankHeaderView), never as
 * any other kind, whose banner item click goes through the banner library's shrunk {@code BannerAdapter.h1}, which
 * no public API has. The imports only this branch used moved with it. This file stays out of the build.
 */
final class DispatchClickListenerInternals {

    static void onClickKinds(int kind, Object target, Object payload, View it) {
        switch (kind) {
            default:
                BannerAdapter.h1((BannerAdapter) target, (RecyclerView.ViewHolder) payload, it);
        }
    }
}
