/*
 * Callback subclass of L. When h1 receives an SVGAVideoEntity, it posts a ReportTask through
 * View.post on the weakly held SVGAImageView; onError does nothing.
 */
package com.opensource.svgaplayer;

import app.dispatch4.ReportTask;

import java.lang.ref.WeakReference;

public final class e2 extends L {
    public final WeakReference<SVGAImageView> fE;
    public final SVGAImageView jf;

    public e2(WeakReference<SVGAImageView> imageViewRef, SVGAImageView imageView) {
        super(imageViewRef);
        this.fE = imageViewRef;
        this.jf = imageView;
    }

    @Override
    public final void h1(SVGAVideoEntity entity) {
        // Returns early without posting when the tc flag of the strongly held view jf is set.
        if (this.jf.tc) {
            return;
        }
        SVGAImageView imageView = this.fE.get();
        // If the weak reference was cleared because the view was collected, nothing is posted.
        if (imageView != null) {
            imageView.post(new ReportTask(10, entity, imageView));
        }
    }

    @Override
    public final void onError() {
    }
}
