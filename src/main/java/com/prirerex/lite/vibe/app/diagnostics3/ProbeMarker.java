/*
 * Declares an interface with no methods, so implementing it requires no code.
 */
package com.prirerex.lite.vibe.app.diagnostics3;

public interface ProbeMarker {
}
