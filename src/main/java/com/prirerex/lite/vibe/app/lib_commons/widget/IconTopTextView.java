/*
 * Repositions the first compound drawable after each layout, shifting it up by an amount that
 * grows with the number of visible lines.
 */
package com.prirerex.lite.vibe.app.lib_commons.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.prirerex.lib.images.wrapper.TextViewWrapper;

public final class IconTopTextView extends TextViewWrapper {
   public IconTopTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public final void onLayout(boolean changed, int l, int t, int r, int b) {
      super.onLayout(changed, l, t, r, b);
      // Index 0 of getCompoundDrawables is the left drawable; the array order is left, top, right,
      // bottom.
      Drawable topDrawable = this.getCompoundDrawables()[0];
      if (topDrawable != null) {
         int lineCount = this.getLineCount();
         int maxLines = this.getMaxLines();
         // shift the drawable up so it lines up with the first visible line
         int drawablePadding = (int) ((1 - 1.0F / (lineCount > maxLines ? maxLines : lineCount))
                 * (this.getBottom() - this.getTop() - this.getCompoundPaddingBottom() - this.getCompoundPaddingTop()) * -1 / 2);
         topDrawable.setBounds(0, drawablePadding, topDrawable.getIntrinsicWidth(), topDrawable.getIntrinsicHeight() + drawablePadding);
      }

   }
}
