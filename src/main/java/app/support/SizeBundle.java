/*
 * Exposes a maximum, minimum and target Size, each left to subclasses.
 */
package app.support;

import android.util.Size;

public abstract class SizeBundle {
    public abstract Size getMaxSize();

    public abstract Size getMinSize();

    public abstract Size getTargetSize();
}
