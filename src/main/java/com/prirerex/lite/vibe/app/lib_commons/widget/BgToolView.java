/*
 * Sets its minimum height once, at construction, to a theme-supplied dimension plus the status bar
 * height.
 */
package com.prirerex.lite.vibe.app.lib_commons.widget;

import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;

import com.prirerex.lib.images.wrapper.ViewWrapper;
import com.prirerex.lite.vibe.app.R;

import app.ui12.ActivityHelper;
import app.context5.App;

public final class BgToolView extends ViewWrapper {
   public BgToolView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public BgToolView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Reads one attribute from the current theme; index 0 below refers to it.
      TypedArray array = this.getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.kt});
      // An unset attribute gives 0, leaving only the status bar height, and the cast truncates to
      // whole pixels. Example: 56.5 px becomes 56, and a 24 px status bar makes the minimum 80.
      int barHeight = (int)array.getDimension(0, 0.0F);
      Handler handler = ActivityHelper.handler;
      Application application = App.instance;
      // Themed bar height plus the status bar height
      this.setMinimumHeight(ActivityHelper.getStatusBarHeight(application == null ? null : application) + barHeight);
      array.recycle();
   }
}
