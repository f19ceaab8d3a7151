/*
 * Listener for numeric progress and for coded messages with extra text.
 */
package app.callback5;

public interface ProgressListener {

    void onProgress(float progress);

    void onMessage(int what, String message, String appendMsg);
}
