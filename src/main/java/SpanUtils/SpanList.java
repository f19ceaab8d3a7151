package SpanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The spans a {@link Spans.Builder} places ahead of the next text it appends (an icon before its
 * label): each span added here gets its own placeholder character.
 */
public final class SpanList {
    final List<Object> pending = new ArrayList<>();

    public void add(Object span) {
        pending.add(span);
    }
}
