/*
 * An SVGA image view that keeps its drawable across detach and calls mq on reattach when that
 * drawable is an SvgaDrawable.
 */
package com.prirerex.lite.vibe.app.lib_commons.widget;

import app.svga.SvgaDrawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.opensource.svgaplayer.SVGAImageView;

public final class AutoReplaySVGAIMageView extends SVGAImageView {
   public AutoReplaySVGAIMageView(Context context, AttributeSet attrs) {
      super(context, attrs, 4, 0);
      // Turns off clearing on detach, so the drawable is still set when the view is attached again
      // and onAttachedToWindow checks it.
      this.setClearsAfterDetached(false);
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      Drawable drawable = this.getDrawable();
      // Replay when re-attached while an SVGA drawable is still set
      if (drawable instanceof SvgaDrawable) {
         this.mq();
      }

   }
}
