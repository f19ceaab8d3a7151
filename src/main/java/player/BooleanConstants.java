/*
 * Holds Boolean.FALSE under two names; DEFAULT is the same object.
 */
package player;

public final class BooleanConstants {
    /**
     * 布尔常量：假
     */
    public static final Boolean FALSE = Boolean.FALSE;
    /**
     * 布尔默认值
     */
    public static final Boolean DEFAULT = FALSE;
}
