/*
 * Gives an optional ImageLoader.ImageLoadListener the result of a drawable load. An error is
 * passed on with its GlideException. A finished load is passed on with the drawable and the
 * DataSource Glide reports.
 */
package app.image5;

import request.LoadListener;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;

import android.graphics.drawable.Drawable;

public final class DrawableLoadListener implements LoadListener<Drawable> {
    public final ImageLoader.ImageLoadListener callback;

    public DrawableLoadListener(ImageLoader.ImageLoadListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean first) {
        ImageLoader.ImageLoadListener callback = this.callback;
        if (callback != null) {
            // A null callback turns the failure into a no-op.
            callback.onLoadError(e);
        }
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, DataSource dataSource, boolean first) {
        Drawable drawable = (Drawable) resource;
        ImageLoader.ImageLoadListener callback = this.callback;
        if (callback != null) {
            // The data source is forwarded so the listener can tell where the drawable came from.
            callback.onResourceReady2(drawable, dataSource);
        }

        // The result is false on every path, so this listener never marks the load as handled.
        return false;
    }
}
