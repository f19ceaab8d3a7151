/*
 * Callback with a single onChanged notification that takes no arguments and returns nothing.
 */
package app.config9;

public interface ChangeListener {
    void onChanged();
}
