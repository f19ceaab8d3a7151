package app.media5;

import kotlin.Pair;

import android.widget.FrameLayout;

/**
 * Stretches the view to fill the parent whatever the video size. Both params become MATCH_PARENT
 * (-1), and the parent dimensions are recorded as the measured size.
 */
public final class FitStretchLayout implements LayoutStrategy {
  public int measuredHeight;
  public int measuredWidth;
  @Override
  public final FrameLayout.LayoutParams layout(int parentWidth, int parentHeight, int ignoredWidth, int ignoredHeight, FrameLayout.LayoutParams target) {
    target.width = -1;
    target.height = -1;
    this.measuredWidth = parentWidth;
    this.measuredHeight = parentHeight;
    return target;
  }
  @Override
  public final Pair<Integer, Integer> getSize() {
    return new Pair<>(measuredWidth, measuredHeight);
  }
}
