/*
 * Receives the string value chosen in a picker dialog, such as a wheel selection.
 */
package app.ui.dialog;

public interface ValueSelectionListener {
    void onValueSelected(String value);
}
