package app.media5;

import kotlin.Pair;

import android.widget.FrameLayout;

/**
 * Sizing contract: layout fills the given params from parent and video sizes, and getSize reports
 * the last result.
 */
public interface LayoutStrategy {
  FrameLayout.LayoutParams layout(int width, int height, int videoWidth, int videoHeight, FrameLayout.LayoutParams currentLayout);
  Pair<Integer, Integer> getSize();
}
