/*
 * Load listener for one avatar ImageView: when the load starts or fails it shows the placeholder
 * resource at position index of the request's placeholderIds, and once the image is ready it sets
 * the loaded drawable directly.
 */
package app.contacts.list;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;

import app.image5.ImageLoader;
import com.bumptech.glide.load.DataSource;

public final class AvatarLoadListener implements ImageLoader.ImageLoadListener {
    public final ImageView imageView;
    public final FetchRequest urls;
    public final int index;

    @Override
    public void onLoadError(GlideException t) {
        // The entry is cast through Number, so any boxed numeric entry yields the resource id.
        ImageLoader.loadResourceScaled(imageView.getContext(), imageView, ((Number) urls.placeholderIds.get(index)).intValue(), 0, 52);
    }

    @Override
    public void onResourceReady2(Drawable drawable, DataSource transition) {
        this.imageView.setImageDrawable(drawable);
    }

    @Override
    public void onLoadStarted() {
        ImageLoader.loadResourceScaled(imageView.getContext(), imageView, ((Number) urls.placeholderIds.get(index)).intValue(), 0, 52);
    }

    public AvatarLoadListener(ImageView imageView, FetchRequest urls, int index) {
        this.imageView = imageView;
        this.urls = urls;
        this.index = index;
    }
}
