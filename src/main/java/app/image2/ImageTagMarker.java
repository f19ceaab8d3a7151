/*
 * Empty marker interface with no methods or constants.
 */
package app.image2;

public interface ImageTagMarker {
}
