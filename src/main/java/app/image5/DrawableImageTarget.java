package app.image5;

import app.base.VoidResult;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.func.Action;
import com.bumptech.glide.request.transition.Transition;
import app.target.ImageLoadTargetBase;

/**
 * Shows the loaded drawable in imageView. Either callback may be null and is then skipped.
 */
public final class DrawableImageTarget extends ImageLoadTargetBase {
    public final ImageView imageView;
    public final Action<VoidResult> onFailed;
    public final Action<VoidResult> onReady;

    public DrawableImageTarget(ImageView imageView, Action<VoidResult> onReady, Action<VoidResult> onFailed) {
        super();
        this.imageView = imageView;
        this.onReady = onReady;
        this.onFailed = onFailed;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // The placeholder is ignored; the view is simply emptied.
        this.imageView.setImageDrawable(null);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        // Base handling runs before the failure callback.
        super.onLoadFailed(errorDrawable);
        Action<VoidResult> onFailed = this.onFailed;
        if (onFailed != null) {
            onFailed.invoke();
        }
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // The view is updated before onReady runs, so the callback sees the new image.
        this.imageView.setImageDrawable((Drawable) resource);
        Action<VoidResult> onReady = this.onReady;
        if (onReady != null) {
            onReady.invoke();
        }
    }
}
