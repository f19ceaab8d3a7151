/*
 * Answers a bridge command with a timestamp read from a Transport service. execute takes a
 * Transport from AppJoint's cache, or creates one from the registered class and caches it, then
 * returns a one-entry map with its timestamp, or 0 if none was obtained.
 */
package app.bridge;

import StringDecoder.StringDecoder;

import app.core4.Logger;

import com.prirerex.lib.appjoint.AppJoint;
import com.prirerex.lib.appjoint.ServiceTable;

import transport.api.Transport;

import java.util.Map;

public final class ServerTimeCommand implements BridgeCommand {

    public final String tag = ServerTimeCommand.class.getSimpleName();

    @Override
    public final String name() {
        return StringDecoder.decode("greemieSevtTr");
    }

    @Override
    public final Object execute(final Map<?, ?> params, final kotlin.coroutines.Continuation<? super Map<?, ?>> $completion) {
        Logger.DEFAULT.d(tag, "bf987" + params);

        // One id keys both the cache and the route lookup, so a created instance is found on later
        // calls.
        final String id = StringDecoder.decode("_iujaot_p_felptnad_");

        Transport transport;
        try {

            Transport instance = null;

            // Look up a cached service instance first, otherwise create and cache one
            final AppJoint appJoint = AppJoint.get();
            ServiceTable reg = appJoint.serviceCache();
            Object v = reg != null ? reg.get(Transport.class, id) : null;
            instance = v instanceof Transport ? (Transport) v : null;
            if (instance == null) {
                final Class<?> cls = (Class<?>) appJoint.serviceRoutes().get(Transport.class, id);
                Object inst = null;
                if (cls != null) {
                    inst = cls.newInstance();
                }
                instance = inst instanceof Transport ? (Transport) inst : null;
                if (instance != null) {
                    final ServiceTable reg2 = appJoint.serviceCache();
                    // Without a cache the new instance is not stored and the next call creates
                    // another.
                    if (reg2 != null) {
                        reg2.put(Transport.class, id, instance);
                    }
                }
            }

            transport = instance;
        } catch (final Throwable e) {
            e.printStackTrace();
            transport = null;
        }

        // Returns the map directly, never suspending through $completion.
        return kotlin.collections.MapsKt.mapOf(
                new kotlin.Pair<>(StringDecoder.decode("tiem"), new Long((transport != null) ? transport.getTimestamp() : 0L)));
    }
}
