/*
 * Clears one keyed binding of a class in AppJoint's service cache while locking on
 * AppJoint.Companion.
 */
package app.core4;

import com.prirerex.lib.appjoint.AppJoint;

import java.util.Map;

public final class AppJointHelper {

    
    public static void unregister(Class clazz, String key) {
        synchronized (AppJoint.Companion) {
            Map<String, Object> bindings = AppJoint.get().serviceCache().entries.get(clazz);
            if (bindings != null) {
                // Maps the key to null instead of removing it; classes with no bindings map are
                // skipped.
                bindings.put(key, null);
            }
        }
    }
    
    
}
