package com.opensource.svgaplayer;

import app.dispatch4.ReportTask;

import java.lang.ref.WeakReference;

public final class ImageViewLoadCallback extends L {
    public final WeakReference<SVGAImageView> imageViewRef;
    public final SVGAImageView view;

    public ImageViewLoadCallback(WeakReference<SVGAImageView> imageViewRef, SVGAImageView imageView) {
        super(imageViewRef);
        this.imageViewRef = imageViewRef;
        this.view = imageView;
    }

    @Override
    public final void h1(SVGAVideoEntity entity) {
        if (this.view.tc) {
            return;
        }
        SVGAImageView imageView = this.imageViewRef.get();
        if (imageView != null) {
            imageView.post(new ReportTask(10, entity, imageView));
        }
    }

    @Override
    public final void onError() {
    }
}
