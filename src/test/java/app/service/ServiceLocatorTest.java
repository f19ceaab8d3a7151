/*
 * Registers a Greeter in the static ServiceLocator, either directly or through a factory, and
 * checks the lookups that return it. tearDown unregisters Greeter after each test. Without that,
 * an entry from one test would survive into the next and the opening null check would fail.
 */
package app.service;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Test;

public class ServiceLocatorTest {

    interface Greeter { String greet(); }

    @After
    public void tearDown() {
        ServiceLocator.unregister(Greeter.class);
    }

    @Test
    public void handsBackTheRegisteredInstanceAndFailsWhenNoneIs() {
        // Before registration, findService gives null while get throws IllegalStateException.
        assertNull(ServiceLocator.findService(Greeter.class));
        assertThrows(IllegalStateException.class, () -> ServiceLocator.get(Greeter.class));
        Greeter greeter = () -> "hi";
        ServiceLocator.register(Greeter.class, greeter);
        assertSame(greeter, ServiceLocator.get(Greeter.class));
        assertSame(greeter, ServiceLocator.resolve(Greeter.class));
    }

    @Test
    public void factoryRunsOnceOnFirstLookup() {
        AtomicInteger made = new AtomicInteger();
        ServiceLocator.registerFactory(Greeter.class, () -> {
            made.incrementAndGet();
            return () -> "made";
        });
        // The factory is not run at registration. It runs on the first get, and later gets return
        // that same instance.
        assertEquals(0, made.get());
        Greeter first = ServiceLocator.get(Greeter.class);
        assertSame(first, ServiceLocator.get(Greeter.class));
        assertEquals(1, made.get());
    }
}
