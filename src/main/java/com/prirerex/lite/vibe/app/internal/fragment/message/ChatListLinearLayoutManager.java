/*
 * A LinearLayoutManager for a chat list that turns off predictive item animations and catches any
 * exception thrown while laying out children, logging it instead of letting it reach the
 * RecyclerView.
 */
package com.prirerex.lite.vibe.app.internal.fragment.message;

import StringDecoder.StringDecoder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core4.Logger;

public final class ChatListLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final boolean supportsPredictiveItemAnimations() {
        // Returning false makes RecyclerView skip the pre-layout pass that predictive animations
        // need.
        return false;
    }

    public ChatListLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The exception is swallowed, so the RecyclerView continues with whatever state the failed
        // super pass left.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            Logger.logger.d(StringDecoder.decode("CLygsaeittLhrautaMaeoniLanr"), StringDecoder.decode("oC ounnhcaenrLxtiedletoypi ") + e);
        }
    }
}
