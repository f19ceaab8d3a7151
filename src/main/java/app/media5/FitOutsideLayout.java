/*
 * Scales the video until it covers the whole parent with its aspect ratio kept, so one side
 * overflows the parent; the result is centered and stored for getSize. Example: parent 1080x1920
 * and video 1920x1080 give 0.5625, which is not above 1.78. Height therefore becomes 1920 and
 * width 1.78 * 1920 = 3413.
 */
package app.media5;

import kotlin.Pair;

import android.view.Gravity;
import android.widget.FrameLayout;

public final class FitOutsideLayout implements LayoutStrategy {
  public int measuredHeight;
  public int measuredWidth;

  @Override
  public final FrameLayout.LayoutParams layout(int parentWidth, int parentHeight, int videoWidth, int videoHeight, FrameLayout.LayoutParams target) {
    float canvasRatio = (float) parentWidth / (float) parentHeight;
    float mediaRatio = (float) videoWidth / (float) videoHeight;
    int width;
    int height;

    // This is the inverse choice of fit-inside: the binding side is the one that would otherwise
    // leave a gap.
    if (canvasRatio > mediaRatio) {
      width = parentWidth;
      height = (int) ((float) parentWidth / mediaRatio);
    } else {
      height = parentHeight;
      width = (int) (mediaRatio * (float) parentHeight);
    }

    Pair size = new Pair<>(width, height);
    width = ((Number) size.getFirst()).intValue();
    height = ((Number) size.getSecond()).intValue();

    // When both dimensions are zero or negative, the target params and measured size stay
    // untouched.
    boolean isValid = width > 0;
    if (!isValid) {
      isValid = height > 0;
    }

    if (isValid) {
      this.measuredWidth = width;
      this.measuredHeight = height;
      target.width = measuredWidth;
      target.height = measuredHeight;
      target.gravity = Gravity.CENTER;
    }

    return target;
  }

  @Override
  public final Pair<Integer, Integer> getSize() {
    return new Pair<>(this.measuredWidth, this.measuredHeight);
  }
}
