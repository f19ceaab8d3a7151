/*
 * Lifecycle contract that adds a tag and playback-style controls to DestroyListener's destroy
 * hook.
 */
package app.plugin;

import ui.DestroyListener;

public interface Plugin extends DestroyListener {
    String getTag();

    void pause();

    void play();

    void release();

    void resume();

    void start();

    void stop();
}
