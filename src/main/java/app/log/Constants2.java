package app.log;

import StringDecoder.StringDecoder;

/**
 * Two default string constants, decoded once when the class loads.
 */
public final class Constants2 {
    public static final String DEFAULT_PRIMARY = StringDecoder.decode("");
    public static final String DEFAULT_SECONDARY = StringDecoder.decode("");
    /** The value a lookup that failed evaluates to before it hands back null (RouteResolver, TaskRunnerProxy). */
    public static final kotlin.Unit empty = kotlin.Unit.INSTANCE;

}
