/*
 * Looks up an implementation of an interface through AppJoint, reusing a cached instance or
 * building one from the registered route class and caching it; returns null on any failure.
 */
package app.core;

import StringDecoder.StringDecoder;

import com.prirerex.lib.appjoint.AppJoint;

public final class ServiceLocator {
    public static Object getService(Class serviceInterface) {
        String instanceId;
        Object service = null;
        // One decoded id keys both the cache and route lookups.
        instanceId = StringDecoder.decode("_iujaot_p_felptnad_");
        AppJoint a;
        try {
            a = AppJoint.get();
            service = a.serviceCache().get(serviceInterface, instanceId);
            if (service == null) {
                Class localClass = (Class) a.serviceRoutes().get(serviceInterface, instanceId);
                // Needs an accessible no-argument constructor; otherwise the throw is caught
                // below.
                service = localClass != null ? localClass.newInstance() : null;
                if (service != null) {
                    a.serviceCache().put(serviceInterface, instanceId, service);
                }
            }

        } catch (Throwable t) {
            // Any Throwable, including constructor errors, is printed and yields null.
            t.printStackTrace();
            service = null;
        }


        return service != null ? service : null;
    }


}
