/*
 * Empty marker interface with no members for implementors.
 */
package ui.wheel;

public interface Marker {
}
