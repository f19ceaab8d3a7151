/*
 * Declares an empty interface with no methods to implement.
 */
package com.prirerex.lite.vibe.app.diagnostics;

public interface Marker {
}
