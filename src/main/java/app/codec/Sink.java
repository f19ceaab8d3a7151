/*
 * Empty type; Encoder accepts any Sink but casts it to SurfaceEncoder wherever it uses it.
 */
package app.codec;

public interface Sink {
}
