/*
 * A frame layout that holds a Kotlin callback taking an Int, with a getter and setter, and reports
 * its current line through getCurrentLine. Its measure pass reads the horizontal padding and
 * checks whether the height spec is exact before deferring to the frame layout's own measuring.
 */
package com.prirerex.lite.vibe.app.lib_commons.widget;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.view.View;

import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;

public final class MarqueeSwitchTextView extends FrameLayoutWrapper {
   /**
    * Declared with a wildcard so it can hold any callback that accepts an Integer or a supertype
    * of it.
    */
   public Function1<? super Integer, Unit> lineChangeListener;

   public final Function1<Integer, Unit> getLineChangeListener() {
      // The unchecked cast narrows the wildcard type for callers.
      return (Function1<Integer, Unit>) this.lineChangeListener;
   }

   public final void setLineChangeListener(Function1<? super Integer, Unit> listener) {
      this.lineChangeListener = listener;
   }

   public final int getCurrentLine() {
      return 0;
   }

   public final void setFirstText(String text) {
      throw null;
   }

   public final void setSecondText(String text) {
      throw null;
   }

   protected MarqueeSwitchTextView() {
      super(null);
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      throw null;
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      throw null;
   }

   @Override
   public final void onLayout(boolean changed, int l, int t, int r, int b) {
      this.getPaddingLeft();
      this.getPaddingTop();
      this.getWidth();
      this.getPaddingRight();
      this.getHeight();
      this.getPaddingBottom();
      throw null;
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // 1073741824 is the MeasureSpec EXACTLY mode constant; the spec built here is the width
      // minus left and right padding.
      View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec) - this.getPaddingLeft() - this.getPaddingRight(), 1073741824);
      if (View.MeasureSpec.getMode(heightMeasureSpec) != 1073741824) {
         throw null;
      }

      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }
}
