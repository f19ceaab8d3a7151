/*
 * Checks that SynchronizedLazy asks its LazyFactory only once over two gets. Both gets return the
 * same Lazy, and that Lazy holds the factory's value.
 */
package lazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.calendar.LazyFactory;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.junit.Test;

public class SynchronizedLazyTest {

    @Test
    public void theFactoryIsAskedOnlyOnce() {
        AtomicInteger calls = new AtomicInteger();
        LazyFactory factory = () -> {
            calls.incrementAndGet();
            return LazyKt.lazyOf("v");
        };
        SynchronizedLazy provider = new SynchronizedLazy(factory);
        Object first = provider.get();
        Object second = provider.get();
        assertSame(first, second);
        assertEquals("v", ((Lazy<?>) first).getValue());
        assertEquals(1, calls.get());
    }
}
