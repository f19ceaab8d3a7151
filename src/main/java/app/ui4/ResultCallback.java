/*
 * A single-method callback for signalling that some work has finished.
 */
package app.ui4;

public interface ResultCallback {

    void onDone();
}
