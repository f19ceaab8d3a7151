/*
 * Immutable triple of strings named first, second and third, each assigned once from the matching
 * constructor argument.
 */
package app.model.data;

public final class TripleText {
    public final String first;
    public final String second;
    public final String third;

    public TripleText(String str, String str2, String str3) {
        this.first = str;
        this.second = str2;
        this.third = str3;
    }
}
