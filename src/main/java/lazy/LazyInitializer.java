/*
 * Empty interface; SynchronizedLazy keeps its delegate typed as this interface.
 */
package lazy;

public interface LazyInitializer {
}
