/*
 * Declares an empty marker interface; implementing it adds no methods.
 */
package app.media.codec;

public interface Marker {}
