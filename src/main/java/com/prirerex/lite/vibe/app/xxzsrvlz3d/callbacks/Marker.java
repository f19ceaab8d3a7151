package com.prirerex.lite.vibe.app.xxzsrvlz3d.callbacks;

/**
 * Declares no methods, so implementing it adds no obligations to a class.
 */
public interface Marker {
}
