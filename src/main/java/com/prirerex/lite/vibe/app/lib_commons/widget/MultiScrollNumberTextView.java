/*
 * Shows a number as a horizontal row of one-character ScrollNumberTextView children, one per
 * character of the text. updateText adds or removes children at the front so the row length
 * matches the new text, then gives each child its character, style and animation flag. The style
 * fields only reach the children during the next updateText call. currentText keeps the last text
 * applied, and getCount parses it.
 */
package com.prirerex.lite.vibe.app.lib_commons.widget;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.prirerex.lib.images.wrapper.LinearLayoutWrapper;

import java.util.ArrayList;

import app.text.typeface.TypefaceCache;

import app.core4.Logger;

import app.context3.AppContext;

public final class MultiScrollNumberTextView extends LinearLayoutWrapper {
   /**
    * Holds the digit views in the same order as the layout's children, leftmost first.
    */
   public final ArrayList views = new ArrayList<>();
   public float textSize = 28.0F;
   public int textColor = Color.parseColor(StringDecoder.decode("#ffffff"));
   public boolean textBold = true;
   public String currentText = StringDecoder.decode("");
   public String textTypeface = StringDecoder.decode("fgacs-ltB.iIncokFietft/eatrtl");

   public MultiScrollNumberTextView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public MultiScrollNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // 0 is LinearLayout.HORIZONTAL.
      this.setOrientation(0);
   }

   public final float getTextSize() {
      return this.textSize;
   }

   public final void setTextSize(float textSize) {
      this.textSize = textSize;
   }

   public final int getTextColor() {
      return this.textColor;
   }

   public final void setTextColor(int textColor) {
      this.textColor = textColor;
   }

   public final boolean getTextBold() {
      return this.textBold;
   }

   public final void setTextBold(boolean textBold) {
      this.textBold = textBold;
   }

   public final String getCurrentText() {
      return this.currentText;
   }

   public final void setCurrentText(String currentText) {
      this.currentText = currentText;
   }

   public final String getTextTypeface() {
      return this.textTypeface;
   }

   public final void setTextTypeface(String textTypeface) {
      this.textTypeface = textTypeface;
   }

   private final void setTextStyle(ScrollNumberTextView target) {
      target.setTextSize(this.textSize);
      target.setTextColor(this.textColor);
      // The typeface is loaded from the app assets using the textTypeface value as the path.
      target.setTypeface(TypefaceCache.loadTypeface(target.getContext().getAssets(), this.textTypeface));
   }

   public final int getCount() {
      // Text that is empty or not an integer yields 0.
      Integer count = StringsKt.toIntOrNull(this.currentText);
      return count != null ? count.intValue() : 0;
   }

   public final void updateText(String text, boolean animate) {
      Logger.INSTANCE.d(StringDecoder.decode("MorwletmeNiulTriVtucebSxl"), StringDecoder.decode("txTte=grtea") + text + StringDecoder.decode(",iAhn=iwmt ") + animate);
      // Empty text leaves the views and currentText untouched.
      if (text.length() == 0) {
         return;
      }

      ArrayList views = this.views;
      if (text.length() > views.size()) {
         // new digits are added at the front
         for (int i = views.size(), length = text.length(); i < length; ++i) {
            ScrollNumberTextView view = new ScrollNumberTextView(this.getContext(), null, 0);
            views.add(0, view);
            this.addView(view, 0);
         }
      } else if (text.length() < views.size()) {
         // Removes one view from the front for each surplus character, so the rightmost digits
         // keep their views.
         for (int i = text.length(), size = views.size(); i < size; ++i) {
            ScrollNumberTextView view = (ScrollNumberTextView) CollectionsKt.removeFirstOrNull(views);
            if (view != null) {
               this.removeView(view);
            }
         }
      }

      // By this point the list size equals the text length, so index i pairs view i with character
      // i.
      for (int i = text.length() - 1; -1 < i; --i) {
         this.setTextStyle((ScrollNumberTextView) views.get(i));
         ((ScrollNumberTextView) views.get(i)).setText(String.valueOf(text.charAt(i)));
         ((ScrollNumberTextView) views.get(i)).updateNumberFromText(animate);
      }

      this.currentText = text;
   }
}
