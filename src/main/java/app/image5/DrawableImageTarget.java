/*
 * Glide target that shows a static drawable in an ImageView and then fires an optional success or
 * failure callback. Glide calls onResourceReady when loading completes and onLoadFailed on error.
 * On clear, onLoadCleared removes the view's drawable.
 */
package app.image5;

import kotlin.Unit;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import com.bumptech.glide.request.transition.Transition;
import app.target.ImageLoadTargetBase;

public final class DrawableImageTarget extends ImageLoadTargetBase {
    public final ImageView imageView;
    public final Function0<Unit> onFailed;
    public final Function0<Unit> onReady;

    public DrawableImageTarget(ImageView imageView, Function0<Unit> onReady, Function0<Unit> onFailed) {
        super();
        this.imageView = imageView;
        this.onReady = onReady;
        this.onFailed = onFailed;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // The placeholder argument is ignored; the view is simply emptied.
        this.imageView.setImageDrawable(null);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        // The base class runs first, then the optional failure callback.
        super.onLoadFailed(errorDrawable);
        Function0<Unit> onFailed = this.onFailed;
        if (onFailed != null) {
            onFailed.invoke();
        }
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // Any Drawable is accepted, animated or not, but no animation is started here.
        this.imageView.setImageDrawable((Drawable) resource);
        Function0<Unit> onReady = this.onReady;
        if (onReady != null) {
            // onReady runs only after the view shows the drawable, so the callback sees the loaded
            // image.
            onReady.invoke();
        }
    }
}
