package app.image5;

import app.base.VoidResult;

import android.widget.ImageView;
import android.graphics.drawable.Drawable;

import app.drawable.AnimatedDrawable;
import app.func.Action;
import com.bumptech.glide.request.transition.Transition;
import app.target.ImageLoadTargetBase;

/**
 * Shows an animated drawable in imageView and starts it. Either callback may be null and is then
 * skipped.
 */
public final class AnimatedImageTarget extends ImageLoadTargetBase {
    public final ImageView imageView;
    public final Action<VoidResult> onFailed;
    public final Action<VoidResult> onReady;

    public AnimatedImageTarget(ImageView imageView, Action<VoidResult> onReady, Action<VoidResult> onFailed) {
        super();
        this.imageView = imageView;
        this.onReady = onReady;
        this.onFailed = onFailed;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        this.imageView.setImageDrawable(null);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        Action<VoidResult> onFailed = this.onFailed;
        if (onFailed != null) {
            onFailed.invoke();
        }
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // The cast throws unless the loader delivers an AnimatedDrawable.
        AnimatedDrawable drawable = (AnimatedDrawable) resource;
        this.imageView.setImageDrawable(drawable);
        // Playback starts only after the drawable is in the view; onReady runs once it has
        // started.
        drawable.start();
        Action<VoidResult> onReady = this.onReady;
        if (onReady != null) {
            onReady.invoke();
        }
    }
}
