/*
 * Declares a final class with no fields, methods or behavior.
 */
package app.camera.config;

public final class EmptyMarker {}
