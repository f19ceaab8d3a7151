/*
 * A HashMap from host strings to IpAddresses whose lookups and removals reject keys that are not
 * Strings and values that are not IpAddresses. Such arguments give false, null or the supplied
 * default without reaching the map, while null values still pass through to HashMap.
 */
package app.dns2;

import java.io.Serializable;
import java.util.HashMap;

public final class IpAddressMap extends HashMap implements Serializable {
    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof String)) {
            return false;
        }
        return super.containsKey((String) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (value instanceof IpAddresses || value == null) {
            return super.containsValue((IpAddresses) value);
        }
        return false;
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        return (IpAddresses) super.get((String) key);
    }

    /**
     * With a String key, defaultValue is cast to IpAddresses, so it must be one or null.
     */
    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof String)) {
            return defaultValue;
        }
        return (IpAddresses) super.getOrDefault((String) key, (IpAddresses) defaultValue);
    }

    @Override
    public final Object remove(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        return (IpAddresses) super.remove((String) key);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        if (!(key instanceof String)) {
            return false;
        }
        if (value instanceof IpAddresses || value == null) {
            return super.remove((String) key, (IpAddresses) value);
        }
        return false;
    }
}
