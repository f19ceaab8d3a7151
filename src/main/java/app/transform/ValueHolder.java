/*
 * Holds a FragmentCallbacks source; applyTransform wraps it by passing the old source to
 * setDelegate and keeping the result.
 */
package app.transform;

import app.events8.FragmentCallbacks;
import app.events8.ModuleBinder;

public final class ValueHolder<T> {
    public FragmentCallbacks<T> source;

    public final void applyTransform(ModuleBinder newSource) {
        this.source = newSource.setDelegate(this.source);
    }
}
