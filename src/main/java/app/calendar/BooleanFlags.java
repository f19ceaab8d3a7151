/*
 * Gives YES and NO as aliases of the boxed Boolean constants, so each alias is the very same
 * instance.
 */
package app.calendar;

public final class BooleanFlags {
    public static final Boolean FALSE = Boolean.FALSE;
    /**
     * Static fields initialize in textual order, so NO must stay below FALSE or it would be null.
     */
    public static final Boolean NO = BooleanFlags.FALSE;
    public static final Boolean TRUE = Boolean.TRUE;
    public static final Boolean YES = BooleanFlags.TRUE;
}
