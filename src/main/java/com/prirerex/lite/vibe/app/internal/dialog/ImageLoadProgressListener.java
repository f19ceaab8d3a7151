/*
 * Hides a progress bar once an image load delivers its drawable; the start and error callbacks
 * leave the bar unchanged, so after a failed load it keeps whatever state it had.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import com.bumptech.glide.load.engine.GlideException;

import app.image5.ImageLoader;
import com.bumptech.glide.load.DataSource;
import app.ui12.ViewAndNetUtil;

public final class ImageLoadProgressListener implements ImageLoader.ImageLoadListener {
    /**
     * The bar shown while the image loads; only onResourceReady2 changes it.
     */
    public final ProgressBar progressBar;

    public ImageLoadProgressListener(ProgressBar progressBar2) {
        this.progressBar = progressBar2;
    }

    @Override // app.image5.ImageLoader.ImageLoadListener
    public final void onLoadError(GlideException glideException) {
    }

    @Override // app.image5.ImageLoader.ImageLoadListener
    public final void onResourceReady2(Drawable drawable, DataSource loadSource) {
        ViewAndNetUtil.setVisibleOrGone(this.progressBar, false);
    }

    @Override // app.image5.ImageLoader.ImageLoadListener
    public final void onLoadStarted() {
    }
}
