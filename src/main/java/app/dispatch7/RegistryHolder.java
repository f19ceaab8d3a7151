/*
 * Holds one process-wide, insertion-ordered map, and @Keep keeps the class from being stripped or
 * renamed by code shrinking.
 */
package app.dispatch7;

import java.util.LinkedHashMap;

import androidx.annotation.Keep;

@Keep
public final class RegistryHolder {
    public static final LinkedHashMap entries = new LinkedHashMap();
}
