/*
 * A marker interface with no methods; its nested read and write variants each expose one shared
 * INSTANCE.
 */
package app.chat.sayhi;

public interface MessageFilter {

    final class ReadFilter implements MessageFilter {
        public static final ReadFilter INSTANCE = new ReadFilter();
    }

    final class WriteFilter implements MessageFilter {
        public static final WriteFilter INSTANCE = new WriteFilter();
    }
}
