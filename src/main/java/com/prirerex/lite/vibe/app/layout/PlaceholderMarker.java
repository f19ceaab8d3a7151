/*
 * Declares no methods, so implementing classes gain only this type.
 */
package com.prirerex.lite.vibe.app.layout;

public interface PlaceholderMarker {
}
