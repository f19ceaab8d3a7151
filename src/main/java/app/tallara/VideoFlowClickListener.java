/*
 * Handles a tap on a video flow view. It disables the view, logs the click with the fragment's
 * video id and item key, and starts a call to that video id from the fragment's activity. It then
 * posts a task that makes the view clickable again 600 ms later.
 */
package app.tallara;

import app.call4.CallFlowKt;
import app.ui14.BaseActivity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

public final class VideoFlowClickListener implements View.OnClickListener {
   public final View view;
   public final RecoVideoFragment fragment;

   public VideoFlowClickListener(ConstraintLayout view, RecoVideoFragment fragment) {
      this.view = view;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View clicked) {
      View view = this.view;
      view.setClickable(false);
      RecoVideoFragment fragment = this.fragment;
      // The video id is sent as the click event's source value.
      TallaRaLogger.logClickEvent(fragment.videoId, fragment.getItemKey());
      // The fragment's activity must be a BaseActivity, or the cast throws ClassCastException.
      CallFlowKt.placeCallWithDefaults((BaseActivity) fragment.requireActivity(), fragment.videoId, EventScene.VideoFlowing, null, null, null, 2024);
      // Blocks repeated taps until the delay has passed
      view.postDelayed(new ClickReenableRunnable(view), 600L);
   }
}
