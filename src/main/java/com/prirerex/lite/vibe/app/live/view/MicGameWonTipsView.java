/*
 * Builds a horizontal row in code: a small icon followed by a HorizontalMarqueeImageTextView that
 * fills the remaining width, on a background image. Text size and colour calls pass straight to
 * the marquee, and dpToPx scales the fixed sizes by screen density. isPlaying and
 * onDetachedFromWindow both act on whatever Animation is attached to the inner container.
 */
package com.prirerex.lite.vibe.app.live.view;

import util.StringDecoder2;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.prirerex.lib.images.wrapper.LinearLayoutWrapper;
import com.prirerex.lite.vibe.app.R;

public final class MicGameWonTipsView extends FrameLayoutWrapper {

  public final LinearLayoutWrapper container;
  public final ImageViewWrapper iconView;
  public final HorizontalMarqueeImageTextView marqueeView;

  public MicGameWonTipsView(final FragmentActivity context, final AttributeSet attrs) {
    super(context, attrs);
    this.iconView = new ImageViewWrapper(context);
    iconView.setScaleType(ImageView.ScaleType.CENTER);
    this.marqueeView = new HorizontalMarqueeImageTextView(context, null, 0);
    // The marquee waits 800 ms before scrolling and takes 1200 ms per cycle.
    marqueeView.setStartDelayMillis(800L);
    marqueeView.setDurationMillis(1200L);

    LinearLayoutWrapper container = new LinearLayoutWrapper(context);
    container.setOrientation(LinearLayout.HORIZONTAL);
    container.setGravity(Gravity.CENTER_VERTICAL);
    container.setBackgroundResource(R.mipmap.sxh);

    // The icon is a fixed 10dp square with 5dp before it and 1dp after it.
    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dpToPx(10), dpToPx(10));
    iconParams.setMarginStart(dpToPx(5));
    iconParams.setMarginEnd(dpToPx(1));
    container.addView(iconView, iconParams);

    // Zero width with weight 1 gives the marquee all the space the icon leaves. Its width is
    // therefore bounded by the row rather than by its text.
    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
    textParams.setMarginEnd(dpToPx(4));
    container.addView(marqueeView, textParams);

    this.container = container;
    addView(container);
  }

  public int dpToPx(final int dp) {
    final DisplayMetrics metrics = getDisplayMetrics();
    final float density = metrics != null ? metrics.density : 0f;
    // Density falls back to 0 without metrics, giving 0 px. At density 2.75, 5dp gives 13.75
    // before StringDecoder2.roundToInt converts it.
    return StringDecoder2.roundToInt(density * dp);
  }

  private DisplayMetrics getDisplayMetrics() {
    final Context ctx = getContext();
    final Resources res = ctx != null ? ctx.getResources() : null;
    return (res != null ? res : Resources.getSystem()).getDisplayMetrics();
  }


  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    final Animation animation = this.container.getAnimation();
    if (animation != null) {
      // The listener is cleared before cancel, so no listener receives the cancellation.
      animation.setAnimationListener(null);
    }
    final Animation current = this.container.getAnimation();
    if (current != null) {
      current.cancel();
    }
    this.container.setAnimation(null);
  }

  public boolean isPlaying() {
    final Animation animation = container.getAnimation();
    // Returns false when no animation is attached; it is true only after the container's animation
    // has started and before it ends.
    return animation != null && animation.hasStarted() && !animation.hasEnded();
  }

  public void setTextSizeDp(final float dp) {
    marqueeView.setTextSizeDp(dp);
  }

  public void setTextColor(final int color) {
    marqueeView.setTextColor(color);
  }

  public void setTextColorResource(final int colorRes) {
    marqueeView.setTextColorResource(colorRes);
  }

  public int getTextColor() {
    return marqueeView.getTextColor();
  }

  public float getTextSizeDp() {
    return marqueeView.getTextSizeDp();
  }
}
