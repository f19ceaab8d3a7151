/*
 * Adds fixed spacing through SpaceItemDecoration and, while visible is true, draws one 0.5 dp line
 * in the given color under the first attached child, inset 16 dp from each padded edge.
 */
package app.banner4;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.decor.SpaceItemDecoration;
import app.ui12.ViewAndNetUtil;

public final class RoomListDividerDecoration extends SpaceItemDecoration {
    /**
     * False by default, so no line is drawn until a caller sets it.
     */
    public boolean visible;
    public final Paint linePaint;
    public RoomListDividerDecoration(int color) {
        // The spacing values are computed once here and passed to the superclass.
        super(ViewAndNetUtil.dpToPxInt(10), ViewAndNetUtil.dpToPxInt(16), 0, ViewAndNetUtil.dpToPxInt(10), ViewAndNetUtil.dpToPxInt(16), 1);
        Paint p = new Paint();
        p.setColor(color);
        this.linePaint = p;
    }
    // Draws a thin line below the first child when visible
    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        if (this.visible) {
            float left = (float) parent.getPaddingStart() + ViewAndNetUtil.dpToPx(16.0f);
            float right = (float) parent.getWidth() - (float) parent.getPaddingEnd() - ViewAndNetUtil.dpToPx(16.0f);
            // getChildAt(0) is the first child currently attached, which after scrolling need not
            // be adapter position 0.
            View firstChild = parent.getChildAt(0);
            // An empty list draws no line.
            if (firstChild == null) return;
            int bottom = firstChild.getBottom();
            ViewGroup.LayoutParams lp = firstChild.getLayoutParams();
            RecyclerView.LayoutParams rvLp = lp instanceof RecyclerView.LayoutParams ? (RecyclerView.LayoutParams) lp : null;
            int bottomMargin = rvLp == null ? 0 : rvLp.bottomMargin;
            // Example: if dpToPx(7.5f) is 15 px and dpToPx(0.5f) is 1 px, a bottom of 100 px with
            // no margin puts the line from 115 to 116 px.
            float lineY = (float) bottom + (float) bottomMargin + ViewAndNetUtil.dpToPx(7.5f);
            float bottomOfLine = ViewAndNetUtil.dpToPx(0.5f);
            canvas.drawRect(left, lineY, right, lineY + bottomOfLine, this.linePaint);
        }
    }
}
