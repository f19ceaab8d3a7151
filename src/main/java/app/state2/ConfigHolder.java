/*
 * Returns a string setting read through Settings2's second key, or null while the static service
 * field is unset.
 */
package app.state2;

import kotlin.reflect.KProperty;

public final class ConfigHolder {
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    public static Settings2 service;

    public final String resolve() {
        if (service == null) {
            return null;
        }
        Settings2.PropertyRefs.INSTANCE.getClass();
        // Reference to the delegated key property; only looked up, not used.
        KProperty<?> property = Settings2.PropertyRefs.INSTANCE.getDescriptors()[1];
        Settings2.Key key = Settings2.PropertyRefs.INSTANCE.getSecondKey();
        // Throws NullPointerException if getSecondKey returned null, before any lookup is made.
        key.getClass();
        return Settings2.INSTANCE.getString(key.getKey(), key.getAlias());
    }
}
