// Stand-in for Kotlin's progression iterator under the shrunk name ScreenRecorderCollector calls: hasNext is a
// field, as the caller reads it, kept in step with Kotlin's own iterator.
package progression;

import kotlin.collections.IntIterator;

public final class IndexIterator {
    private final IntIterator iterator;
    public boolean hasNext;

    IndexIterator(IntIterator iterator) {
        this.iterator = iterator;
        hasNext = iterator.hasNext();
    }

    public int nextIndex() {
        int value = iterator.nextInt();
        hasNext = iterator.hasNext();
        return value;
    }
}
