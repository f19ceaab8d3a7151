/*
 * Fixed-size list of two device model strings; Arrays.asList forbids adding or removing entries.
 */
package app.util3;

import app.support.IoDispatchers;

import java.util.Arrays;
import java.util.List;

public final class SamsungModelList implements IoDispatchers {
    public static final List<String> blockedModels = Arrays.asList("SM-J710MN", "SM-T580");
}
