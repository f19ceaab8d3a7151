package com.prirerex.lib.appjoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import StringDecoder.StringDecoder;

import app.analytics.AppHost;
import app.diagnostics.AppContextProvider;
import app.dns4.DnsResolver;

import java.util.concurrent.Callable;

import net.zalrorix.SystemDns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppJointTest {

    /** A module asking for the app host gets the app's implementation, holding the running application, once made. */
    @Test
    public void hostIsTheAppsImplementation() {
        AppHost host = AppJoint.get().get(AppHost.class);

        assertTrue(host instanceof AppContextProvider);
        assertSame(RuntimeEnvironment.getApplication(), host.getApplication());
        assertSame(host, AppJoint.Companion.service(AppHost.class));
    }

    /** The walk the modules do by hand (route under the default joint name, then the cache) meets the joint's own lookup. */
    @Test
    public void modulesWalkMeetsTheLookup() {
        String key = StringDecoder.decode("_iujaot_p_felptnad_");
        AppJoint joint = AppJoint.get();

        assertEquals(SystemDns.class, joint.serviceRoutes().get(DnsResolver.class, key));
        Object resolver = AppJoint.get().get(DnsResolver.class);
        assertTrue(resolver instanceof SystemDns);
        assertSame(resolver, joint.serviceCache().get(DnsResolver.class, key));
        assertSame(SystemDns.class, joint.registry().findImplementation(DnsResolver.class, key));
    }

    /** A service nobody routes answers null; one the app hands in is answered from then on. */
    @Test
    public void unroutedIsNullRegisteredIsAnswered() throws Exception {
        assertNull(AppJoint.get().get(Runnable.class));

        Callable<String> given = () -> "x";
        AppJoint.register(Callable.class, given);
        assertSame(given, AppJoint.Holder.INSTANCE.get(Callable.class));
    }
}
