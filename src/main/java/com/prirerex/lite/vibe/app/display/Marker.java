/*
 * Declares no members; FillerActivity implements it as a pure marker type.
 */
package com.prirerex.lite.vibe.app.display;

public interface Marker {
}
