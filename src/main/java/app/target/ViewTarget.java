package app.target;

import android.view.View;
import android.widget.ImageView;

/**
 * Base of the app's image targets (BitmapTarget, DrawableTarget): Glide's ImageViewTarget over a
 * view that is an ImageView; the subclass sets the loaded resource on it.
 */
public abstract class ViewTarget<Z> extends com.bumptech.glide.request.target.ImageViewTarget<Z> {

    public ViewTarget(View view) {
        super((ImageView) view);
    }
}
