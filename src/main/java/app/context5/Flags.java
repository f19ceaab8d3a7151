/*
 * Boxed Boolean constants; all three alias fields resolve to the same false value as DISABLED.
 */
package app.context5;

public final class Flags {
    public static final Boolean ENABLED = true;
    public static final Boolean DISABLED = false;
    public static final Boolean DISABLED_ALIAS = DISABLED;
    public static final Boolean DISABLED_ALIAS2 = DISABLED_ALIAS;
    public static final Boolean DISABLED_ALIAS3 = DISABLED_ALIAS2;
}
