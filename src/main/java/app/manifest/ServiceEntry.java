/*
 * Holds an immutable name and flag. fromClassName sets the flag according to whether a class path
 * is loadable, and isEnabled returns it.
 */
package app.manifest;

public final class ServiceEntry implements NamedFlag {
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

    public ServiceEntry(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
