package app.network4;

/**
 * Marker type with no members; implementers only gain the type.
 */
public interface Route {}
