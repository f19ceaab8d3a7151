/*
 * An image view that owns an optional countdown timer, cancelled when the view leaves the window,
 * plus an idle flag set from outside.
 */
package com.prirerex.lite.vibe.app.lib_commons.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import com.prirerex.lib.images.wrapper.ImageViewWrapper;

public final class GiftStreamerView extends ImageViewWrapper {
   public CountDownTimer countDownTimer;
   public boolean idle = true;

   public GiftStreamerView(Context context) {
      this(context, null, 0);
   }

   public GiftStreamerView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   public final void setIdle(boolean isIdle) {
      this.idle = isIdle;
   }

   @Override
   public final void onDetachedFromWindow() {
      // Reading the field once into a local means the null check and the cancel act on the same
      // timer.
      CountDownTimer timer = this.countDownTimer;
      if (timer != null) {
         timer.cancel();
      }

      super.onDetachedFromWindow();
   }
}
