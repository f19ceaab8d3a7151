/*
 * Empty marker interface: implementing it adds a type but no methods.
 */
package com.prirerex.lite.vibe.app.layout;

public interface LayoutMarker {
}
