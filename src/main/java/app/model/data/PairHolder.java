/*
 * Immutable pair of two strings, first and second, kept exactly as given.
 */
package app.model.data;

public final class PairHolder {
    public final String first;
    public final String second;

    public PairHolder(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
