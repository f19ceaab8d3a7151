/*
 * Hosts a Banner as its first child and stops ancestor views from taking the banner's touch
 * gestures. On each touch-down it asks its parent not to intercept, but only while the banner's
 * ViewPager2 has at least one page. Every event is then dispatched normally. On attach it also
 * calls setIntercept(false) on the banner.
 */
package com.prirerex.lite.vibe.app.lib_commons.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.youth.banner.Banner;

public final class BannerHost extends FrameLayoutWrapper {
   public BannerHost(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   /**
    * Returns the first child only if it is a Banner; any other child, or none, gives null, and
    * dispatchTouchEvent then falls straight through to the default.
    */
   private final Banner getBanner() {
      Object child;
      if (this.getChildCount() != 0) {
         child = this.getChildAt(0);
         if (child instanceof Banner) {
            child = (Banner)child;
         } else {
            child = null;
         }
      } else {
         child = null;
      }

      return (Banner)child;
   }

   private final ViewPager2 getViewPager2() {
      Banner banner = this.getBanner();
      ViewPager2 viewPager2;
      if (banner != null) {
         viewPager2 = banner.getViewPager2();
      } else {
         viewPager2 = null;
      }

      return viewPager2;
   }

   @Override
   public final boolean dispatchTouchEvent(MotionEvent event) {
      ViewPager2 viewPager2 = this.getViewPager2();
      if (viewPager2 == null) {
         return super.dispatchTouchEvent(event);
      } else {
         RecyclerView.Adapter adapter = viewPager2.getAdapter();
         // A missing or empty adapter leaves interception to the parent as usual.
         if (adapter != null && adapter.getItemCount() > 0) {
            if (event != null) {
               Integer action = event.getAction();
               // Action 0 is MotionEvent.ACTION_DOWN, so the request is made once at the start of
               // each gesture.
               if (action != null && action == 0) {
                  // Keep the parent from intercepting the banner's swipes
                  this.getParent().requestDisallowInterceptTouchEvent(true);
               }
            }

            return super.dispatchTouchEvent(event);
         } else {
            return super.dispatchTouchEvent(event);
         }
      }
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      Banner banner = this.getBanner();
      // Only the first child is checked; a host without a Banner child does nothing here.
      if (banner != null) {
         banner.setIntercept(false);
      }

   }
}
