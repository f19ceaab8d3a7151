/*
 * Declares one method through which an object takes in the state of another FormatReceiver.
 */
package app.api;

public interface FormatReceiver {
    void receive(FormatReceiver holder);
}
