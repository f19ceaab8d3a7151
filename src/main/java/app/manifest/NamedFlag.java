/*
 * Exposes a name and an enabled flag; toBundle keeps the names of enabled components.
 */
package app.manifest;

public interface NamedFlag {
    String getName();

    boolean isEnabled();
}
