/*
 * Two final string fields, assigned once from the constructor arguments.
 */
package app.model.data;

public final class PairText {
    public final String first;
    public final String second;

    public PairText(String str, String str2) {
        this.first = str;
        this.second = str2;
    }
}
