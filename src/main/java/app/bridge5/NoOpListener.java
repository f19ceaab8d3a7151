/*
 * Implements the Marker4 interface with no members of its own.
 */
package app.bridge5;

import live.audit.Marker4;

public final class NoOpListener implements Marker4 {}
