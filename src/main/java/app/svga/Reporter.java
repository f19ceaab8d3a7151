package app.svga;

/**
 * A single no-argument callback. TextLayoutCache stores instances of it by key.
 */
public interface Reporter {
    void report();
}
