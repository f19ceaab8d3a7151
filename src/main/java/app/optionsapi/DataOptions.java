package app.optionsapi;

/**
 * One analytics record the app's reporter fills and commits: a named event with string
 * parameters and a priority (0 for errors, 1 for timings).
 */
public interface DataOptions {
    /** The event name the record was created for. */
    String getName();
}
