package app.stream;

/**
 * Marks a node or source that produces frames (ErrorSource, the GL render node AppContext); the
 * surface renderer keeps its inputs as FrameSources. The tree calls no member through it.
 */
public interface FrameSource {
}
