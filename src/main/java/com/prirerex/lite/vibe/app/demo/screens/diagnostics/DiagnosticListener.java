/*
 * An empty marker interface that DiagnosticActivity implements; it declares no methods.
 */
package com.prirerex.lite.vibe.app.demo.screens.diagnostics;

public interface DiagnosticListener {
}
