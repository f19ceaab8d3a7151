/*
 * An empty marker interface that PlaybackService implements.
 */
package com.prirerex.lite.vibe.app.diagnostics4.playback;

public interface ServiceMarker {
}
