/*
 * A lifecycle source that can be queried for its state and observed.
 */
package app.lifecycle7;

public interface ObservableSource extends ActiveState {
    void addObserver(LifecycleListener observer);

    void removeObserver(LifecycleListener observer);
}
