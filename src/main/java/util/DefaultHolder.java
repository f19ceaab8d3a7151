/*
 * A stateless class exposed through one eagerly created shared instance.
 */
package util;

public final class DefaultHolder {

    public static final DefaultHolder instance = new DefaultHolder();
}
