package lifecycle;

import audio.sync.Timestamp;

/**
 * A media session's progress watch (DiagnosticSession): told each new presentation time, and
 * told to check in when the session stops.
 */
public interface Lifecycle {

    /** The session reached presentation time [pts]. */
    void updateState(Timestamp pts);

    /** The session stopped; any pending check ends. */
    void checkpoint();
}
