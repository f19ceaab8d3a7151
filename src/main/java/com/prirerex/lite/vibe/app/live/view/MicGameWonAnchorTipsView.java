/*
 * Inflates a tip layout into this frame and keeps its title text and icon views for callers to
 * fill. When the view is detached, any view animation on it is torn down.
 */
package com.prirerex.lite.vibe.app.live.view;

import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lite.vibe.app.R;

public final class MicGameWonAnchorTipsView extends FrameLayoutWrapper {


  public final TextView titleView;
  public final ImageView iconView;

  public MicGameWonAnchorTipsView(final FragmentActivity context, final AttributeSet attrs) {
    super(context, attrs);
    // Passing true attaches the inflated layout as a child of this frame, so the lookups below
    // search inside it.
    LayoutInflaterProvider.from(context)
        .inflate(R.layout.snb, this, true);

    titleView = findViewById(R.id.og9);
    iconView = findViewById(R.id.oga);

    final ConstraintLayout container = findViewById(R.id.o0a);

    final ImageView closeButton = findViewById(R.id.ogf);
  }


  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    final Animation animation = this.getAnimation();
    if (animation != null) {
      // The listener is cleared before cancel, so no listener hears the cancellation.
      animation.setAnimationListener(null);
    }
    final Animation current = this.getAnimation();
    if (current != null) {
      current.cancel();
    }
    // Clearing the animation drops the detached view's reference to it.
    this.setAnimation(null);
  }
}
