/*
 * Supplies a single identifier string through getId, which takes no arguments.
 */
package app.config9;

public interface IdSupplier {
    String getId();
}
