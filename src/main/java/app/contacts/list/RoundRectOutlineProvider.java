/*
 * Gives a view a rounded-rectangle outline that covers its full current width and height, with the
 * corner radius fixed in the constructor.
 */
package app.contacts.list;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundRectOutlineProvider extends ViewOutlineProvider {
    public final float cornerRadius;

    public RoundRectOutlineProvider(float radius) {
        cornerRadius = radius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        if (view != null && outline != null) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
        }
    }
}
