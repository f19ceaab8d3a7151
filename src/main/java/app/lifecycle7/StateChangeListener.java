/*
 * Receives a visibility change as one boolean; GazeComponent registers for it with SceneState.
 */
package app.lifecycle7;

public interface StateChangeListener {
    void onStateChanged(boolean visible);
}
