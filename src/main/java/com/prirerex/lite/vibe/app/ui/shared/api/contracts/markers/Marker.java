/*
 * Declares an empty interface with no methods to implement.
 */
package com.prirerex.lite.vibe.app.ui.shared.api.contracts.markers;

public interface Marker {}
