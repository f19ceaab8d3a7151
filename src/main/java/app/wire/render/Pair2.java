/*
 * Immutable pair linking a CoroutineJob with one value of any type.
 */
package app.wire.render;

import core.CoroutineJob;

public final class Pair2<T> {

    public final CoroutineJob first;

    public final T second;

    public Pair2(CoroutineJob first, T second) {
        this.first = first;
        this.second = second;
    }
}
