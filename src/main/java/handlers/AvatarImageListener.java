package handlers;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

import app.svga.TextLayoutCache;
import request.LoadListener;

/**
 * ProfileActivity's avatar load listener: the loaded bitmap goes only into the SVGA drawable's
 * layer cache under the key the animation reads (as CallPanelFragment's avatar frame does), and
 * the listener reports it handled. A failed load leaves the layer as it is.
 */
public final class AvatarImageListener implements LoadListener<Bitmap> {
    public final TextLayoutCache cache;
    public final String key;

    public AvatarImageListener(TextLayoutCache cache, String key) {
        this.cache = cache;
        this.key = key;
    }

    @Override
    public void onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, DataSource dataSource, boolean isFirstResource) {
        this.cache.bitmaps.put(this.key, resource);
        return true;
    }
}
