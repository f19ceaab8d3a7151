/*
 * Fixed-size list holding the single device model string "NEXUS 4".
 */
package app.util3;

import app.support.IoDispatchers;

import java.util.Arrays;
import java.util.List;

public final class Nexus4ModelList implements IoDispatchers {
    public static final List<String> blockedModels = Arrays.asList("NEXUS 4");
}
