/*
 * A callback pair for stop and start events; implementors must supply both.
 */
package app.context5;

public interface StartStopListener {
    void onStop();
    void onStart();
}
