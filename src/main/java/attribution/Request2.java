package attribution;

/**
 * Marker type with no methods. buildResult casts it to TrackerEvent, so other implementations fail
 * there.
 */
public interface Request2 {
}
