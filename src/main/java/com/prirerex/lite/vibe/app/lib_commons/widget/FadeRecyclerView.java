package com.prirerex.lite.vibe.app.lib_commons.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class FadeRecyclerView extends RecyclerView {
   /**
    * Static, so one flag is shared by every instance. It is true from ACTION_DOWN until ACTION_UP,
    * ACTION_CANCEL or ACTION_POINTER_UP.
    */
   public static boolean touchActive;

   public FadeRecyclerView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public float getBottomFadingEdgeStrength() {
      // Suppresses the bottom fading edge entirely.
      return 0.0F;
   }

   @Override
   public final boolean dispatchTouchEvent(MotionEvent ev) {
      switch (ev.getAction()) {
         case 0:
            touchActive = true;
            break;
         case 1:
         case 3:
         case 6:
            touchActive = false;
      }

      return super.dispatchTouchEvent(ev);
   }
}
