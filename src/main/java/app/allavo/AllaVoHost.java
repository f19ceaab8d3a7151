package app.allavo;

/**
 * Marker type only. The presenter casts it to CardEntryActivity, so any other implementation fails
 * in the presenter constructor.
 */
public interface AllaVoHost {
}
