/*
 * Draws a row of small dots, one per page, with the selected dot in a different color. The dot
 * count is set through a posted update, and the selected index is set directly and triggers a
 * redraw. Measuring sizes the view to fit the dots unless a spec is exact.
 */
package com.prirerex.lite.vibe.app.lib_commons.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.prirerex.lib.images.wrapper.ViewWrapper;

import app.widget.PagerIndicatorUpdate;

import app.ui12.ViewAndNetUtil;

public final class PagerGridIndicator extends ViewWrapper {
   public int dotCount;
   public int selectedIndex;
   public final Paint dotPaint;
   public final float dotDiameter;
   public final float dotSpacing;
   public final int selectedColor;
   public final int unselectedColor;

   public PagerGridIndicator(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public PagerGridIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      this.dotPaint = paint;
      // 4 dp dots with 6 dp gaps, converted to pixels once at construction.
      this.dotDiameter = ViewAndNetUtil.dpToPxFloat(4);
      this.dotSpacing = ViewAndNetUtil.dpToPxFloat(6);
      // -1 is opaque white and -7829368 is Color.GRAY (0xFF888888).
      this.selectedColor = -1;
      this.unselectedColor = -7829368;
   }

   public final void setDotCount(int count) {
      // The count change runs later on the UI queue rather than during this call.
      this.post(new PagerIndicatorUpdate(this, count));
   }

   public final void setSelectedIndex(int index) {
      // Ignored while there are no dots or when the index is outside 0 to dotCount; an index equal
      // to dotCount matches no dot, so no dot is drawn as selected.
      if (this.dotCount > 0 && index >= 0 && index <= this.dotCount) {
         this.selectedIndex = index;
         this.invalidate();
      }
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      if (this.dotCount <= 0) {
         super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      } else {
         int widthMode = MeasureSpec.getMode(widthMeasureSpec);
         int widthSize = MeasureSpec.getSize(widthMeasureSpec);
         int heightMode = MeasureSpec.getMode(heightMeasureSpec);
         int heightSize = MeasureSpec.getSize(heightMeasureSpec);
         float dotDiameter = this.dotDiameter;
         // 1073741824 is MeasureSpec EXACTLY. Otherwise the width is n dots plus n-1 gaps: 3 dots
         // of 8 px with 12 px gaps give 24 + 24 = 48.
         int width = widthMode == 1073741824 ? widthSize : (int)((float)this.dotCount * dotDiameter + this.dotSpacing * (float)(this.dotCount - 1));
         int height = heightMode == 1073741824 ? heightSize : (int)dotDiameter;
         this.setMeasuredDimension(width, height);
      }
   }

   @Override
   public final void onDraw(Canvas canvas) {
      float radius = this.dotDiameter / 2.0F;
      int centerY = this.getHeight() / 2;
      int count = this.dotCount;
      float x = radius;

      // Dots are laid out from the left edge, one diameter plus one gap apart, and centered
      // vertically; extra width from an exact spec stays empty on the right.
      for (int index = 0; index < count; ++index) {
         this.dotPaint.setColor(index == this.selectedIndex ? this.selectedColor : this.unselectedColor);
         canvas.drawCircle(x, (float)centerY, radius, this.dotPaint);
         x += radius * 2.0F + this.dotSpacing;
      }

   }
}
