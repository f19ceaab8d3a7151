/*
 * Clips a view to a rounded rectangle covering its full width and height with a fixed corner
 * radius of 40 pixels; a null view or outline is ignored.
 */
package app.ui11;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundOutlineProvider extends ViewOutlineProvider {

    public final float radius = 40.0f;

    @Override
    public final void getOutline(View view, Outline outline) {
        if (view != null) {
            float cornerRadius = radius;
            if (outline != null) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        }
    }
}
