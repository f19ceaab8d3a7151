/*
 * Declares an empty interface that ContentActivity implements without gaining any methods.
 */
package com.prirerex.lite.vibe.app.player.ui;

public interface LifecycleListener {

}
