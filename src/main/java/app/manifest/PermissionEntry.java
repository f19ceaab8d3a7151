/*
 * Holds an immutable name and granted flag. fromClassName sets the flag from a package-manager
 * permission check, and isEnabled returns it.
 */
package app.manifest;

public final class PermissionEntry implements NamedEntry {
    public final boolean granted;
    public final String name;

    @Override 

    public final String getName() {
        return this.name;
    }

    @Override 

    public final boolean isEnabled() {
        return this.granted;
    }

    public PermissionEntry(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
