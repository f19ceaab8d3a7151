package com.prirerex.lite.vibe.app.diagnostics4.feature.ui.screens.main;

/**
 * The role MainActivity declares. Every method MainActivity overrides is an Activity method, so
 * the role adds no members of its own.
 */
public interface ScreenActions {
}
