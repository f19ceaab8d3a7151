/*
 * Three no-argument callbacks for when an operation starts, finishes or is cancelled.
 */
package app.support;

public interface Callbacks {
    void onStart();

    void onFinish();

    void onCancel();
}
