/*
 * Holds one final string, stored as passed, null included.
 */
package app.model.data;

public final class StringHolder {
    public final String value;

    public StringHolder(String str) {
        this.value = str;
    }
}
