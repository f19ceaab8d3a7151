/*
 * Anything that can be asked to refresh itself through a single call with no arguments.
 */
package app.config9;

public interface Refreshable {
    void refresh();
}
