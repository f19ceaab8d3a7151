/*
 * Starts a global Koin container whose one module comes from ModuleDefiner, with an id provider
 * that reads uid[0], then resolves ScopeHolder from it. The one-element array lets a test change
 * the id between resolutions; while it keeps its initial value, the holder reports no scope id.
 * Koin is started before each test and stopped after it, so holders from one test never reach the
 * next.
 */
package app.di.scope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.koin.core.KoinApplication;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.context.GlobalContext;
import org.koin.dsl.ModuleDSLKt;

/**
 * The session scope as the Koin module declares it (ModuleDefiner): one holder is shared until
 * the id provider yields an id, then it is swapped once and kept; closing ends its scope.
 */
public class ScopeHolderResolverTest {
    private final String[] uid = {""};

    @Before
    public void startKoin() {
        KoinApplication app = KoinApplication.Companion.init();
        // The second ModuleDefiner argument does nothing and returns Unit.
        app.modules(ModuleDSLKt.module(false, new ModuleDefiner(() -> uid[0], dsl -> Unit.INSTANCE)));
        DefaultContextExtKt.startKoin(app);
    }

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    private ScopeHolder holder() {
        // Koin's get called from Java: the two nulls are the qualifier and the parameters.
        return GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(ScopeHolder.class), null, null);
    }

    @Test
    public void placeholderIsSwappedOnceTheIdArrivesAndThenKept() {
        ScopeHolder placeholder = holder();
        assertFalse(placeholder.getHasScopeId());
        assertSame(placeholder, holder());

        // Once the provider yields an id, the next resolution must return a new holder carrying
        // that id.
        uid[0] = "u1";
        ScopeHolder signedIn = holder();
        assertNotSame(placeholder, signedIn);
        assertEquals("u1", signedIn.getScopeId());

        // A later id change must not cause a second swap; the signed-in holder is kept.
        uid[0] = "u2";
        assertSame(signedIn, holder());
    }

    @Test
    public void closeEndsTheScope() {
        uid[0] = "u1";
        ScopeHolder h = holder();
        assertFalse(h.getScope().getClosed());
        // Closing the holder must mark both the holder and its Koin scope as closed.
        h.close();
        assertTrue(h.getClosed());
        assertTrue(h.getScope().getClosed());
    }
}
