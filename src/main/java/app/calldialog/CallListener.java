/*
 * Declares a single no-argument callback that reports an event to its implementer.
 */
package app.calldialog;

public interface CallListener {
    void onEvent();
}
