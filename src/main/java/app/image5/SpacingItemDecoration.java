/*
 * RecyclerView decoration that makes neighbouring items overlap by shifting every item after the
 * first left by a fixed pixel amount.
 */
package app.image5;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item after the first overlaps the previous one.
        if (parent.getChildAdapterPosition(view) > 0) {
            // Example: with spacing 8, the left offset becomes -8, so item 1 covers the last 8 px
            // of item 0. Position 0 and NO_POSITION (-1) keep the default offsets.
            outRect.left = -this.spacing;
        }
    }
}
