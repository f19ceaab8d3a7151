/*
 * Gives Glide targets empty defaults for load failure and lifecycle callbacks, so subclasses
 * override only what they need, except onDestroy, which is final.
 */
package app.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;

@Deprecated
public abstract class BaseTarget<Z> implements Target<Z> {
    @Override
    public void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
