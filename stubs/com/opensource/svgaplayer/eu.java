// Stand-in for the SVGAPlayer animation library (com.opensource.svgaplayer), which no registry serves:
// the plain load callback that puts the loaded animation on its view and starts it (when the view is
// still there). A failed load leaves the view as it was.
package com.opensource.svgaplayer;

public final class eu extends L {

    public eu(SVGAImageView view) {
        super(view);
    }

    @Override
    public void h1(SVGAVideoEntity entity) {
        SVGAImageView view = viewRef.get();
        if (view == null) {
            return;
        }
        view.setVideoItem(entity);
        view.startAnimation();
    }

    @Override
    public void onError() {
    }
}
