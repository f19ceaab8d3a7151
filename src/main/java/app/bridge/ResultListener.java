/*
 * Callback receiving a single integer result through onResult.
 */
package app.bridge;

public interface ResultListener {
    void onResult(int v);
}
