/*
 * Outline provider that clips a view to a rounded rectangle with a fixed radius.
 */
package chat.live;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final float radius;

    public RoundedOutlineProvider(float f) {
        this.radius = f;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // A null outline is ignored; a null view gives a rectangle of 0 by 0 before the extension.
        if (outline != null) {
            int width = view != null ? view.getWidth() : 0;
            int height = view != null ? view.getHeight() : 0;
            // The radius is cast to int when it is added to the height, so a radius of 12.5
            // extends the rectangle by 12 px.
            float radius = this.radius;
            // The outline reaches below the view, so only the top corners are rounded
            outline.setRoundRect(0, 0, width, height + (int)radius, radius);
        }
    }
}
