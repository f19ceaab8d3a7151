package app.target;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * Base of the app's Glide targets: loads at the original size unless a size is given, and leaves
 * onResourceReady and onLoadCleared to the subclass (a failed load does nothing unless overridden).
 */
public abstract class ImageLoadTargetBase<Z> extends CustomTarget<Z> {

    public ImageLoadTargetBase() {
        super();
    }

    public ImageLoadTargetBase(int width, int height) {
        super(width, height);
    }
}
