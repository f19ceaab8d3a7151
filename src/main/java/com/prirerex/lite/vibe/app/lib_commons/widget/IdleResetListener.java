/*
 * An animator listener that, when its animation ends, puts the given list view back into its IDLE
 * state and requests a redraw.
 */
package com.prirerex.lite.vibe.app.lib_commons.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class IdleResetListener extends AnimatorListenerAdapter {
   public final EdgeTriggerRecyclerView view;

   public IdleResetListener(EdgeTriggerRecyclerView view) {
      this.view = view;
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      EdgeTriggerRecyclerView view = this.view;
      view.state = EdgeTriggerRecyclerView.State.IDLE;
      // The state change alone draws nothing, so invalidate is needed for the view to redraw in
      // its new state.
      view.invalidate();
   }
}
