/*
 * Contract for objects that release their resources in onDestroy.
 */
package app.lifecycle5;

public interface Destroyable<T> {
    void onDestroy();
}
