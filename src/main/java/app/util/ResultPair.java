package app.util;

/**
 * A step's outcome and what it produced (null when it failed), as the platform's pair: the media
 * pipeline reads both through the public first and second fields.
 */
public final class ResultPair<F, S> extends android.util.Pair<F, S> {
    public ResultPair(F first, S second) {
        super(first, second);
    }
}
