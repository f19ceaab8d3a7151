/*
 * Receives the time picked in a date-time dialog, as the long the picker reports.
 */
package app.ui.dialog;

public interface TimeSelectionListener {
    void onTimeSelected(long time);
}
