/*
 * The two callbacks a lifecycle source sends when it turns active or inactive.
 */
package app.lifecycle7;

public interface LifecycleListener {
    void onInactive();

    void onActive();
}
