/*
 * Immutable pair of a boolean flag and an int index.
 */
package app.model.data;

public final class IndexedFlag {
    public final boolean flag;
    public final int index;

    public IndexedFlag(boolean z, int i) {
        this.flag = z;
        this.index = i;
    }
}
