/*
 * Callback that receives a Destroyable object to act on.
 */
package app.lifecycle5;

public interface DestroyHandler<K extends Destroyable> {
    void accept(K destroyable);
}
