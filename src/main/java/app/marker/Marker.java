package app.marker;

/**
 * Marker interface with no members, kept apart from app.media.Marker: JsonSerializer writes
 * objects of types carrying this one (Timestamp, MediaInfo) through their toString.
 */
public interface Marker {}
