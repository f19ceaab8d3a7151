/*
 * A frame layout wrapping one centered text view that shows a count as a badge. setData caps large
 * counts at a fixed string and switches the background drawable between a single-digit and a
 * multi-digit variant. The constructor and setData both log.
 */
package com.prirerex.lite.vibe.app.lib_commons.widget;

import app.call5.LogHelper;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.util.AttributeSet;

import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lib.images.wrapper.TextViewWrapper;
import com.prirerex.lite.vibe.app.R;

import app.core4.AppResources;
import app.core4.Logger;

import app.ui12.ViewAndNetUtil;

public final class RedDotView extends FrameLayoutWrapper {
   public final TextViewWrapper countText;

   public RedDotView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public RedDotView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.countText = new TextViewWrapper(context);
      this.countText.setTextColor(AppResources.getResourceValue(R.color.fmb));
      // Plain setTextSize takes scaled pixels, so this is 11 sp, with 5 dp of horizontal padding.
      this.countText.setTextSize(11.0F);
      this.countText.setPadding((int)ViewAndNetUtil.dpToPxFloat(5), 0, (int)ViewAndNetUtil.dpToPxFloat(5), 0);
      // Gravity 17 is Gravity.CENTER.
      this.countText.setGravity(17);
      this.addView(this.countText);
      Logger.INSTANCE.d(StringDecoder.decode("ReiwdtoeVD"), StringDecoder.decode("iti n") + this.countText.getText());
   }

   public final void setData(int count) {
      TextViewWrapper countText = this.countText;
      // Counts above 999 show a fixed string in place of the number.
      countText.setText(count > 999 ? StringDecoder.decode("99+9") : String.valueOf(count));
      Logger logger = Logger.INSTANCE;
      String tag = StringDecoder.decode("ReiwdtoeVD");
      LogHelper.appendAndLog("sntbaD=retmuae ", new StringBuilder(), count, logger, tag);
      // Counts of 10 or more, which need two or more characters, get the drawable kff; 9 and below
      // get kfa.
      countText.setBackgroundResource(count > 9 ? R.drawable.kff : R.drawable.kfa);
   }
}
