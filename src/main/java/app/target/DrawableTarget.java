/*
 * Shows a loaded result as a drawable; the view must be an ImageView and the result a Drawable, or
 * the casts throw ClassCastException.
 */
package app.target;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public final class DrawableTarget extends ViewTarget {
    public DrawableTarget(View view) {
        super(view);
    }

    @Override
    public final void setResource(Object obj) {
        ((ImageView) this.view).setImageDrawable((Drawable) obj);
    }
}
