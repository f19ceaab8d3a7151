package app.target;

import android.graphics.drawable.Drawable;

/**
 * Every callback is a no-op; onDestroy is final and cannot be overridden.
 */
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
