/*
 * Scales the video to the largest size that fits inside the parent with its aspect ratio kept,
 * centers it, and remembers that size for getSize. Example: parent 1080x1920 and video 1920x1080
 * give a parent ratio of 0.5625, which is not above 1.78. Width therefore becomes 1080 and height
 * 1080 / 1.78 = 607.
 */
package app.media5;

import kotlin.Pair;

import android.widget.FrameLayout;

public final class FitInsideLayout implements LayoutStrategy {
  public int measuredHeight;
  public int measuredWidth;
  @Override
  public final FrameLayout.LayoutParams layout(int maxWidth, int maxHeight, int videoWidth, int videoHeight, FrameLayout.LayoutParams layoutParams) {
    float parentWidth = maxWidth;
    float parentHeight = maxHeight;
    // Float division, so a zero videoHeight yields Infinity or NaN instead of throwing.
    float videoAspect = (float) videoWidth / videoHeight;
    int width;
    int height;
    // A parent wider than the video is height-bound; otherwise it is width-bound.
    if (parentWidth / parentHeight > videoAspect) {
      height = maxHeight;
      width = (int) (videoAspect * (float) height);
    } else {
      width = maxWidth;
      height = (int) (((float) width) / videoAspect);
    }
    Pair size = new Pair<>(width, height);
    width = ((Number) size.getFirst()).intValue();
    height = ((Number) size.getSecond()).intValue();

    // Params change only when at least one dimension is positive; otherwise the previous measured
    // size and params are left as they were.
    int isValid = width > 0 ? 1 : 0;
    if (isValid == 0) {
      isValid = height > 0 ? 1 : 0;
    }
    if (isValid != 0) {
      this.measuredWidth = width;
      this.measuredHeight = height;
      layoutParams.width = this.measuredWidth;
      layoutParams.height = this.measuredHeight;
      // 17 is Gravity.CENTER.
      layoutParams.gravity = 17;
    }

    return layoutParams;
  }
  @Override
  public final Pair<Integer, Integer> getSize() {
    return new Pair<>(this.measuredWidth, this.measuredHeight);
  }
}
