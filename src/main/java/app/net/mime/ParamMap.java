/*
 * Insertion-ordered map of string parameters; putting an existing key replaces its value but keeps
 * its original position.
 */
package app.net.mime;

import java.util.LinkedHashMap;

public final class ParamMap {
    public final LinkedHashMap values = new LinkedHashMap();

    public final void put(String key, String value) {
        this.values.put(key, value);
    }
}
