/*
 * Empty interface with no members, so implementing it requires no methods.
 */
package com.prirerex.lite.vibe.app.diagnostics3.ui.screen.lifecycle;

public interface Marker {}
