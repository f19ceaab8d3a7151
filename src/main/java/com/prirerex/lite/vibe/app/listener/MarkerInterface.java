/*
 * Declares no methods; ListenerActivity implements it as a bare type tag.
 */
package com.prirerex.lite.vibe.app.listener;

public interface MarkerInterface {}
