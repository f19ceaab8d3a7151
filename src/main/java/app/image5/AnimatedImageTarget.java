/*
 * Glide target that puts an animated frame drawable into an ImageView, starts playback and then
 * reports through optional no-argument callbacks. Glide calls onResourceReady with the loaded
 * resource and onLoadFailed on error. When the request is cleared, onLoadCleared removes the
 * view's drawable.
 */
package app.image5;

import kotlin.Unit;

import android.widget.ImageView;
import android.graphics.drawable.Drawable;

import com.github.penfeizhou.animation.FrameAnimationDrawable;
import kotlin.jvm.functions.Function0;
import com.bumptech.glide.request.transition.Transition;
import app.target.ImageLoadTargetBase;

public final class AnimatedImageTarget extends ImageLoadTargetBase {
    public final ImageView imageView;
    public final Function0<Unit> onFailed;
    public final Function0<Unit> onReady;

    public AnimatedImageTarget(ImageView imageView, Function0<Unit> onReady, Function0<Unit> onFailed) {
        super();
        this.imageView = imageView;
        this.onReady = onReady;
        this.onFailed = onFailed;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // Empties the view so it no longer shows the cleared resource.
        this.imageView.setImageDrawable(null);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        Function0<Unit> onFailed = this.onFailed;
        if (onFailed != null) {
            // A null callback means nobody is told about the failure; the base class still handles
            // it first.
            onFailed.invoke();
        }
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // The request must decode to a FrameAnimationDrawable; any other resource type throws
        // ClassCastException here.
        FrameAnimationDrawable drawable = (FrameAnimationDrawable) resource;
        this.imageView.setImageDrawable(drawable);
        // The drawable is attached to the view before playback starts, and onReady runs only after
        // both steps.
        drawable.start();
        Function0<Unit> onReady = this.onReady;
        if (onReady != null) {
            onReady.invoke();
        }
    }
}
