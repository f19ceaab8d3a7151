package app.api2;

/**
 * Priority of an RPC call: the transport sends higher-priority calls first. The app's calls all
 * go at MIDDLE.
 */
public enum CallOptions {
    LOW,
    MIDDLE,
    HIGH
}
