/*
 * Holds a name, an enabled flag, and string arrays of permissions and keys as a ConfigItem.
 * getPermissions maps each permission name through AttributionEvent.fromName, and getKeys copies
 * the key array into a fresh list. toBundle writes all four fields to a JSON object. equals
 * compares the fields directly, and hashCode hashes the JSON text built from those same fields.
 */
package app.config2;

import app.device.util.AppUtils;
import app.jobs3.AttributionEvent;

import json.JsonArrayWrapper;
import json.JsonObjectWrapper;

import StringDecoder.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;

public final class DefaultConfigItem implements ConfigItem {
    public final boolean enabled;
    public final String[] keys;
    public final String name;
    public final String[] permissions;

    /**
     * No-argument form: disabled, with empty permission and key arrays.
     */
    public DefaultConfigItem() {
        this.name = StringDecoder.decode("");
        this.enabled = false;
        this.permissions = new String[0];
        this.keys = new String[0];
    }

    public DefaultConfigItem(String name, boolean enabled, String[] permissions, String[] keys) {
        this.name = name;
        this.enabled = enabled;
        // The arrays are stored as passed, not copied, so later changes made by the caller show
        // through every getter, toBundle and hashCode.
        this.permissions = permissions;
        this.keys = keys;
    }

    @Override // app.config2.ConfigItem
    public final String getName() {
        return this.name;
    }

    @Override // app.config2.ConfigItem
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override // app.config2.ConfigItem
    public final ArrayList getPermissions() {
        ArrayList<AttributionEvent> permissions = new ArrayList<>();
        // Names for which fromName returns null are dropped, so the result can be shorter than the
        // array; for example, two names with one unresolved give a one-element list.
        for (String str : this.permissions) {
            AttributionEvent attributionEvent = AttributionEvent.fromName(str);
            if (attributionEvent != null) {
                permissions.add(attributionEvent);
            }
        }
        return permissions;
    }

    @Override // app.config2.ConfigItem
    public final ArrayList getKeys() {
        // Wrapping in a new ArrayList gives callers a mutable copy; Arrays.asList alone would be
        // fixed-size and backed by the array.
        return new ArrayList<>(Arrays.asList(this.keys));
    }

    @Override // app.config2.ConfigItem
    public final JsonObjectWrapper toBundle() {
        JsonObjectWrapper bundle = JsonObjectWrapper.newEmpty();
        bundle.putString(StringDecoder.decode("naem"), this.name);
        bundle.putBoolean(StringDecoder.decode("seepl"), this.enabled);
        JsonArrayWrapper permissions = AppUtils.stringsToJsonArray(this.permissions);
        bundle.putArray(StringDecoder.decode("paldayso"), permissions);
        JsonArrayWrapper keys = AppUtils.stringsToJsonArray(this.keys);
        bundle.putArray(StringDecoder.decode("kesy"), keys);
        return bundle;
    }

    @Override // java.lang.Object
    public final synchronized boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (DefaultConfigItem.class == obj.getClass()) {
                DefaultConfigItem that = (DefaultConfigItem) obj;
                // Arrays.equals compares element by element in order, so the same keys in a
                // different order make two items unequal.
                if (this.enabled != that.enabled || !this.name.equals(that.name) || !Arrays.equals(this.permissions, that.permissions) || !Arrays.equals(this.keys, that.keys)) {
                    z = false;
                }
                return z;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final synchronized int hashCode() {
        JsonObjectWrapper bundle;
        // Builds a new bundle on every call and hashes its text, so the hash covers the same four
        // fields that equals compares.
        bundle = toBundle();
        return bundle.toString().hashCode();
    }
}
