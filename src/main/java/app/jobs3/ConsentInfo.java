package app.jobs3;

/**
 * Marker type for consent snapshots; the code here casts it to ConsentState.
 */
public interface ConsentInfo {
}
