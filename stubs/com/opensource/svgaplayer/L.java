// Stand-in for the SVGAPlayer animation library (com.opensource.svgaplayer), which no registry serves:
// a load callback bound to the view that shows the result. It holds the view weakly, so a load still
// running does not keep a closed screen alive; subclasses say what to do with the entity.
package com.opensource.svgaplayer;

import java.lang.ref.WeakReference;

public abstract class L implements fI.eu {

    public final WeakReference<SVGAImageView> viewRef;

    public L(WeakReference<SVGAImageView> viewRef) {
        this.viewRef = viewRef;
    }

    public L(SVGAImageView view) {
        this(new WeakReference<>(view));
    }

    @Override
    public fI.eu.L cv() {
        return null;
    }

    @Override
    public abstract void h1(SVGAVideoEntity entity);

    @Override
    public abstract void onError();
}
