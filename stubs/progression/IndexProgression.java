// Stand-in for Kotlin's IntProgression (kotlin.ranges) under the shrunk name ScreenRecorderCollector calls: the
// numbers from first to last by step. It hands on to Kotlin's own progression.
package progression;

import kotlin.ranges.IntProgression;

public final class IndexProgression {
    private final IntProgression progression;

    public IndexProgression(int first, int last, int step) {
        progression = IntProgression.Companion.fromClosedRange(first, last, step);
    }

    public IndexIterator iterator() {
        return new IndexIterator(progression.iterator());
    }
}
