/*
 * Exposes one static raw HashMap, empty at class load and shared by all callers.
 */
package app.calltask;

import java.util.HashMap;

public final class Registry2 {
    public static final HashMap entries = new HashMap<>();
}
