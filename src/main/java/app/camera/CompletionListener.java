/*
 * A one-method callback interface whose onComplete takes no arguments and returns nothing.
 */
package app.camera;

public interface CompletionListener {
    void onComplete();
}
