/*
 * Handles a tap on a card's video animation. When the adapter's context is a FragmentActivity, it
 * sends an analytics event carrying the card user's uid and then places a video call to that user.
 * In every case it records a boolean preference and hides the first-card guide, with the view
 * locked against clicks for 600 ms.
 */
package app.contacts.list;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.opensource.svgaplayer.SVGAImageView;

import base.BaseActivity;
import call.CallLauncher;
import StringDecoder.StringDecoder;
import app.analytics4.EventBuilder;
import app.prefs3.AppPrefs;
import log.api.Analytics;
import app.dialog.internal.ViewUtils;

public final class VideoCallClickListener implements View.OnClickListener {
    public final View view;
    public final SwipeCardAdapter2 adapter;
    public final SwipeCardAdapter2.ViewHolder holder;

    public VideoCallClickListener(SVGAImageView view, SwipeCardAdapter2 adapter, SwipeCardAdapter2.ViewHolder holder) {
        this.view = view;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        View view = this.view;
        view.setClickable(false);
        SwipeCardAdapter2.ViewHolder holder = this.holder;
        UserProperties user = (UserInfo) holder.content.getTag();
        Context context = adapter.context;
        if (context instanceof FragmentActivity) {
            // The event carries the card user's uid and a fixed type value, and it is dispatched
            // before the call is placed.
            EventBuilder event = new EventBuilder(StringDecoder.decode("mlalt_hawc"));
            event.put(StringDecoder.decode("tiudrtea_g"), user.getUid());
            event.put(StringDecoder.decode("tyep"), StringDecoder.decode("4"));
            Analytics.EventDispatcher.dispatch(event, false, 3);
            EventScene scene = EventScene.ValdaZoVideo;
            app.call4.CallFlowKt.placeCallWithDefaults((app.ui14.BaseActivity) context, user.getUid(), scene, null, null, null, 2024);
        }
        // Written even when no call is placed, so it records the tap itself. The guide is hidden
        // at once rather than on the next bind.
        AppPrefs.getPrefs().putBoolean(StringDecoder.decode("ctlhkl_amcacic_l"), true);
        ViewUtils.gone(holder.guideLayout);
        // Re-enable clicks after a short delay to ignore repeated taps
        view.postDelayed(() -> view.setClickable(true), 600L);
    }
}
