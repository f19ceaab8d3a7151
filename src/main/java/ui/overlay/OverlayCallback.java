/*
 * Declares no members, so any class can implement it freely.
 */
package ui.overlay;

public interface OverlayCallback {
}
