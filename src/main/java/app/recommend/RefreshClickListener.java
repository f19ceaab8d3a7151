/*
 * Handles taps on a refresh button. It disables the button, turns on the swipe-refresh spinner,
 * dispatches an analytics event carrying the feed source's name, requests a forced refresh from
 * the fragment, and re-enables the button 600 ms later through RefreshReenableRunnable.
 */
package app.recommend;

import StringDecoder.StringDecoder;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics4.EventBuilder;

import log.api.Analytics;

public final class RefreshClickListener implements View.OnClickListener {

    public final View view;
    public final VideoWallFragment host;

    public RefreshClickListener(TextView textView, VideoWallFragment videoWallFragment) {
        this.view = textView;
        this.host = videoWallFragment;
    }

    @Override public final void onClick(View view) {
        final View btn = this.view;
        // Ignore further taps until the view is re-enabled.
        btn.setClickable(false);
        VideoWallFragment videoWallFragment = host;
        SwipeRefreshLayout swipeRefreshLayout = videoWallFragment.refreshLayout;
        if (swipeRefreshLayout == null) {
            swipeRefreshLayout = null;
        }
        swipeRefreshLayout.setRefreshing(true);
        EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("p_eevatbdgai_o"));
        eventBuilder.putParam(StringDecoder.decode("frmo"), videoWallFragment.feedSource.name());
        eventBuilder.putParam(StringDecoder.decode("soinbcaut_"), StringDecoder.decode("eef_rhtpsym"));
        Analytics.EventDispatcher.dispatch(eventBuilder, false, 3);
        videoWallFragment.requestRefresh(true);
        // Taps inside the 600 ms window hit a non-clickable view and are dropped, so rapid taps
        // trigger at most one refresh per window.
        btn.postDelayed(new RefreshReenableRunnable(btn), 600);
    }
}
