/*
 * Exposes a name and an enabled flag; toBundle keeps the names of enabled entries.
 */
package app.manifest;

public interface NamedEntry {
    String getName();

    boolean isEnabled();
}
