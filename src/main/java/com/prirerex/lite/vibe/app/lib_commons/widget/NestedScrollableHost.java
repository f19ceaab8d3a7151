/*
 * Decides, for touches on its first child, whether the nearest ViewPager2 ancestor may take the
 * gesture. onInterceptTouchEvent finds that pager and asks canScrollInOrientation whether the
 * child can scroll either way along the pager's axis. Only then does it record the down position
 * and ask ancestors not to intercept. On each move it compares the total movement since the down
 * event and either hands the gesture back to the pager or keeps it with the child.
 */
package com.prirerex.lite.vibe.app.lib_commons.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.viewpager2.widget.ViewPager2;

import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;

public final class NestedScrollableHost extends FrameLayoutWrapper {
   /**
    * These are set only on ACTION_DOWN, so move deltas are measured from the touch-down point, not
    * from the previous move.
    */
   public float lastTouchX;
   public float lastTouchY;

   public NestedScrollableHost(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   private final View getChild() {
      return this.getChildCount() > 0 ? this.getChildAt(0) : null;
   }

   private final ViewPager2 getParentViewPager() {
      ViewParent parent = this.getParent();
      View view = parent instanceof View ? (View) parent : null;

      // Walks up the parent chain until it meets a ViewPager2 or a parent that is not a View, and
      // returns null if none is found.
      while (view != null && !(view instanceof ViewPager2)) {
         ViewParent nextParent = view.getParent();
         view = nextParent instanceof View ? (View) nextParent : null;
      }

      return view instanceof ViewPager2 ? (ViewPager2) view : null;
   }

   public final boolean canScrollInOrientation(float delta, int orientation) {
      // The scroll direction is the opposite sign of the finger movement, so a delta of 30 gives
      // direction -1. Orientation 0 is horizontal and 1 is vertical, matching ViewPager2's values;
      // any other value throws.
      int direction = -((int) Math.signum(delta));
      View child;
      switch (orientation) {
         case 0:
            child = this.getChild();
            return child != null && child.canScrollHorizontally(direction);
         case 1:
            child = this.getChild();
            return child != null && child.canScrollVertically(direction);
         default:
            throw new IllegalArgumentException();
      }
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent event) {
      ViewPager2 parentViewPager = this.getParentViewPager();
      if (parentViewPager != null) {
         int orientation = parentViewPager.getOrientation();
         // When the child cannot scroll along the pager's axis, the host changes nothing and the
         // pager handles the gesture as usual.
         if (this.canScrollInOrientation(-1.0F, orientation) || this.canScrollInOrientation(1.0F, orientation)) {
            if (event.getAction() == 0) {
               this.lastTouchX = event.getX();
               this.lastTouchY = event.getY();
               // The request is passed up through the ancestors, so the pager stops intercepting
               // until it is allowed again.
               this.getParent().requestDisallowInterceptTouchEvent(true);
            } else if (event.getAction() == 2) {
               float dx = event.getX() - this.lastTouchX;
               float dy = event.getY() - this.lastTouchY;
               boolean isVpHorizontal = orientation == 0;
               // movement along the pager's axis counts half
               float scaledDx = Math.abs(dx) * (isVpHorizontal ? 0.5F : 1.0F);
               float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1.0F : 0.5F);
               if (scaledDx > 0.0F || scaledDy > 0.0F) {
                  // In a horizontal pager, dx 30 and dy 20 scale to 15 and 20, so the
                  // perpendicular part wins and the parent may intercept. With dx 50 and dy 20,
                  // giving 25 against 20, the child keeps the gesture only if it can scroll in the
                  // direction of dx.
                  if (isVpHorizontal == (scaledDy > scaledDx)) {
                     this.getParent().requestDisallowInterceptTouchEvent(false);
                  } else if (this.canScrollInOrientation(isVpHorizontal ? dx : dy, orientation)) {
                     this.getParent().requestDisallowInterceptTouchEvent(true);
                  } else {
                     this.getParent().requestDisallowInterceptTouchEvent(false);
                  }
               }
            }
         }
      }

      return super.onInterceptTouchEvent(event);
   }
}
