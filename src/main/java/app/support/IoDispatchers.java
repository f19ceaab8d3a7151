package app.support;

/**
 * Marker interface with no members; the empty marker classes of app.util3 implement it.
 */
public interface IoDispatchers {}
