/*
 * Callback interface with a single no-argument onDestroy method.
 */
package ui;

public interface DestroyListener {

    void onDestroy();
}
