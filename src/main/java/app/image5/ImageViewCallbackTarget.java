/*
 * Glide target for an ImageView that either updates the view itself or leaves all handling to a
 * listener. With no listener it sets the drawable on success and clears it when the load is
 * cleared. With a listener the view is never touched: a clear is reported as onLoadStarted and a
 * success as onResourceReady2.
 */
package app.image5;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.transition.Transition;
import app.target.ImageLoadTargetBase;

public final class ImageViewCallbackTarget extends ImageLoadTargetBase<Drawable> {
    public final ImageLoader.ImageLoadListener callback;
    public final ImageView imageView;

    public ImageViewCallbackTarget(ImageLoader.ImageLoadListener callback, ImageView imageView) {
        super();
        this.callback = callback;
        this.imageView = imageView;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        ImageLoader.ImageLoadListener callback = this.callback;
        if (callback == null) {
            // Only without a listener does clearing empty the view.
            this.imageView.setImageDrawable(null);
        }

        if (callback != null) {
            // A clear is reported to the listener as onLoadStarted, and the view keeps whatever it
            // shows.
            callback.onLoadStarted();
        }
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Drawable drawable = (Drawable) resource;
        ImageLoader.ImageLoadListener callback = this.callback;
        if (callback == null) {
            this.imageView.setImageDrawable(drawable);
        }

        if (callback != null) {
            // The target has no DataSource, so null is passed in its place.
            callback.onResourceReady2(drawable, null);
        }
    }
}
