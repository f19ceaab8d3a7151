package app.core2;

/**
 * Marker type for the engine handle returned by {@link GameViewBridge#getEngineHandle()}.
 */
public interface EngineMarker {
}
