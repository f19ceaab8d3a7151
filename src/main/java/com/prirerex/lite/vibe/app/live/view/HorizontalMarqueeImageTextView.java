/*
 * Draws a single line of content (leading text, an optional bitmap icon, then trailing text)
 * centred in the view. When that content is wider than the view, it pans horizontally according to
 * the animator's current value. onDraw places all three pieces from one shared start x, derived
 * from textBounds, leadingTextBounds and the animated value. onMeasure takes its height from the
 * same textBounds or from the paint's font metrics. Detaching from the window cancels and drops
 * the animator.
 */
package com.prirerex.lite.vibe.app.live.view;

import StringDecoder.StringDecoder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.prirerex.lib.images.wrapper.ViewWrapper;
import com.prirerex.lite.vibe.app.R;

import app.text.typeface.TypefaceCache;

import app.ui12.ViewAndNetUtil;

public final class HorizontalMarqueeImageTextView extends ViewWrapper {
  public static final int STABILITY;
  
  /**
   * One paint is shared by both texts and the icon bitmap, so a colour or size change affects all
   * of them.
   */
  public final TextPaint textPaint;
  
  public Bitmap icon;
  
  /**
   * Gap between the icon's right edge and the trailing text, in pixels; it is added only when
   * positioning the trailing text.
   */
  public float iconSpacing;
  
  public String leadingText;
  
  public String trailingText;
  
  public final Rect leadingTextBounds = new Rect();
  
  /**
   * Read as the extent of the whole content line: its width drives centring and overflow in
   * onDraw, and its height is the fallback measured height in onMeasure.
   */
  public final Rect textBounds = new Rect();
  
  /**
   * Its animated value, if it is a Float, is taken as the pan fraction; a null animator or a
   * non-Float value draws the pan fraction as 0.
   */
  public ValueAnimator animator;
  
  // The scroll position a restart resets (MicGameWonTipsController sets it to 0 before a new
  // animator); onDraw takes the shift from the animator, so nothing else reads it.
  public float scrollOffset;
  
  /**
   * Defaults to 1200 ms in the constructor; this class only stores and returns it.
   */
  public long durationMillis;
  
  public long startDelayMillis;
  
  public float textSizeDp;
  
  public HorizontalMarqueeImageTextView(FragmentActivity paramFragmentActivity, AttributeSet paramAttributeSet, int paramInt) {
    super(paramFragmentActivity, paramAttributeSet, paramInt);
    TextPaint textPaint = new TextPaint();
    // -1 is opaque white, but the colour resource applied at the end of the constructor replaces
    // it.
    textPaint.setColor(-1);
    textPaint.setAntiAlias(true);
    AssetManager assetManager = paramFragmentActivity.getAssets();
    textPaint.setTypeface(TypefaceCache.loadTypeface(assetManager, StringDecoder.decode("fnlsrnotaof.n_mtf/tto")));
    this.textPaint = textPaint;
    this.durationMillis = 1200L;
    this.textSizeDp = 9.0F;
    setTextSizeDp(9.0F);
    setTextColorResource(R.color.cku);
  }
  
  public final int getTextColor() {
    return this.textPaint.getColor();
  }
  
  /**
   * Falls back to system display metrics when there is no context or no resources, so conversions
   * from dp to pixels still have a density.
   */
  private final DisplayMetrics getDisplayMetrics() {
    Resources resources;
    Context context = getContext();
    if (context != null) {
      resources = context.getResources();
    } else {
      resources = null;
    } 
    if (resources == null)
      resources = Resources.getSystem(); 
    return resources.getDisplayMetrics();
  }
  
  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Cancelling and nulling the animator means any later draw uses pan fraction 0, the
    // left-aligned start position.
    ValueAnimator valueAnimator = this.animator;
    if (valueAnimator != null)
      valueAnimator.cancel(); 
    this.animator = null;
  }
  
  @Override
  public final void onDraw(Canvas paramCanvas) {
    super.onDraw(paramCanvas);
    Rect rect = this.textBounds;
    // Centred start x; it is negative when the content overflows, e.g. a view 100 px wide with
    // content 160 px wide gives -30.
    float f1 = (getWidth() - rect.width()) / 2.0F;
    // Baseline that centres the bounds vertically: half the height, plus half the bounds height,
    // minus the bounds' bottom (descent).
    float f2 = getHeight() / 2.0F + rect.height() / 2 - rect.bottom;
    float f5 = 0.0F;
    // Half the overflow; continuing the example, f5 = 30. At fraction 0 the start is -30 + 30 = 0
    // (left edge). At fraction 1 it is -30 + 30 - 60 = -60, so the right end meets the view's
    // right edge. Content that fits gets f5 = 0 and stays centred.
    if (rect.width() > getWidth())
      f5 = (rect.width() - getWidth()) / 2.0F; 
    ValueAnimator valueAnimator = this.animator;
    Object animatedValue = null;
    if (valueAnimator != null)
      animatedValue = valueAnimator.getAnimatedValue(); 
    float f6 = 0.0F;
    if (animatedValue instanceof Float)
      f6 = ((Float)animatedValue).floatValue(); 
    // Shift the content across the overflowing width as the animated fraction grows
    f6 = 2 * f5 * f6;
    String str = this.leadingText;
    if (str != null)
      paramCanvas.drawText(str, f1 + f5 - f6, f2, this.textPaint); 
    Bitmap bitmap = this.icon;
    if (bitmap != null) {
      // The icon sits 1 dp past the leading text's width and is centred vertically using its own
      // pixel height, not the text baseline.
      float f3 = f1 + f5 - f6 + this.leadingTextBounds.width();
      paramCanvas.drawBitmap(bitmap, ViewAndNetUtil.dpToPxFloat(1) + f3, ((getHeight() - this.icon.getHeight()) / 2), this.textPaint);
    } 
    float f4 = f1 + f5 - f6 + this.leadingTextBounds.width();
    bitmap = this.icon;
    // The trailing text starts after the leading width, the icon width (0 without an icon) and
    // iconSpacing; the 1 dp icon nudge is not included here.
    f4 = f4 + ((bitmap != null) ? bitmap.getWidth() : 0) + this.iconSpacing;
    str = this.trailingText;
    if (str != null)
      paramCanvas.drawText(str, f4, f2, this.textPaint); 
  }
  
  @Override
  public final void onMeasure(int paramInt1, int paramInt2) {
    int i;
    // 1073741824 is MeasureSpec.EXACTLY; only an exact height is honoured. Otherwise a positive
    // textBounds height is used, else descent minus ascent.
    if (View.MeasureSpec.getMode(paramInt2) == 1073741824) {
      i = View.MeasureSpec.getSize(paramInt2);
    } else {
      Integer integer = Integer.valueOf(this.textBounds.height());
      if (integer.intValue() <= 0)
        integer = null; 
      if (integer != null) {
        i = integer.intValue();
      } else {
        Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        i = (int)(fontMetrics.descent - fontMetrics.ascent);
      } 
    } 
    // The width is always the spec's size, whatever its mode.
    setMeasuredDimension(View.MeasureSpec.getSize(paramInt1), i);
  }
  
  public final void setTextColor(int paramInt) {
    this.textPaint.setColor(paramInt);
    invalidate();
  }
  
  public final void setTextColorResource(int paramInt) {
    Context context = getContext();
    paramInt = context.getColor(paramInt);
    setTextColor(paramInt);
  }
  
  public final void setTextSizeDp(float paramFloat) {
    this.textSizeDp = paramFloat;
    // Unit 1 is dp. A layout is requested because the measured height can depend on the font
    // metrics.
    this.textPaint.setTextSize(TypedValue.applyDimension(1, paramFloat, getDisplayMetrics()));
    requestLayout();
    invalidate();
  }
  
  public final long getDurationMillis() {
    return this.durationMillis;
  }
  
  public final void setDurationMillis(long paramLong) {
    this.durationMillis = paramLong;
  }
  
  public final long getStartDelayMillis() {
    return this.startDelayMillis;
  }
  
  public final void setStartDelayMillis(long paramLong) {
    this.startDelayMillis = paramLong;
  }
  
  public final float getTextSizeDp() {
    return this.textSizeDp;
  }
  
  static {
    STABILITY = 0;
  }
}
