/*
 * Contract for an item with a time, a fatal flag and a tag that can be uploaded by a suspending
 * call and flushed. Describer prefixes a decoded label to the item's tag.
 */
package app.fetch;

import StringDecoder.StringDecoder;

public interface LogSink {
    long timestampMillis();

    boolean isFatal();

    Object upload(kotlin.coroutines.Continuation<? super String> continuation);

    void flush();

    String getTag();

    public static final class Describer {
        public static String describe(final LogSink sink) {
            return StringDecoder.decode("CpRge:fnoio") + sink.getTag();
        }
    }
}
