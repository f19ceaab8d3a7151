package app.dispatch4;

/**
 * Single-method interface that tests an int pair, first and last, for a match.
 */
public interface RangeCheck {

    boolean matches(int first, int last);
}
