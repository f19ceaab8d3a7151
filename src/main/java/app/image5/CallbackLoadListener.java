package app.image5;

import app.request.AnchorChangeAvatarNotifyType;

import app.source.BaseLiveRoomPresenter;
import app.target.AppContext;

import com.bumptech.glide.load.engine.GlideException;

import android.graphics.drawable.Drawable;

/**
 * Passes load errors and loaded drawables to an optional callback. A null callback makes both
 * events do nothing.
 */
public final class CallbackLoadListener implements AnchorChangeAvatarNotifyType<Drawable> {
    public final ImageLoader.ImageLoadListener callback;

    public CallbackLoadListener(ImageLoader.ImageLoadListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onLoadFailed(GlideException e, Object model, AppContext target, boolean first) {
        ImageLoader.ImageLoadListener callback = this.callback;
        if (callback != null) {
            callback.onLoadError(e);
        }
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, BaseLiveRoomPresenter dataSource, boolean first) {
        Drawable drawable = (Drawable) resource;
        ImageLoader.ImageLoadListener callback = this.callback;
        if (callback != null) {
            callback.onResourceReady2(drawable, dataSource);
        }

        // Always false, so this listener never marks the result as handled.
        return false;
    }
}
