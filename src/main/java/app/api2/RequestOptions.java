package app.api2;

/**
 * How a request travels: PERSISTENT over the long-lived connection, INCONSTANT as a one-off
 * (short-connection) request. The _PRECEDE variants are sent ahead of requests already waiting.
 */
public enum RequestOptions {
    PERSISTENT,
    INCONSTANT,
    PERSISTENT_PRECEDE,
    INCONSTANT_PRECEDE
}
