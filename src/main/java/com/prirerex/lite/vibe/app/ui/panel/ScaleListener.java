/*
 * Declares progress and zoom callbacks, both of which PanelActivity implements.
 */
package com.prirerex.lite.vibe.app.ui.panel;

public interface ScaleListener {
    void onProgressUpdated(boolean state, float volume, long time, double amt, double amt2, float volume2, String code);
    void onZoomChanged(float volume);
}
