package app.bridge;

/**
 * Process a bridge provider runs in, read from its ScopeMarker: CURRENT runs it in the calling
 * process, MAIN runs it locally only in the main process and remotely from any other.
 */
public enum ProcessMode {
    CURRENT,
    MAIN
}
