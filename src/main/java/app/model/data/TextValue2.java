/*
 * Final wrapper around one string value, with no extra behaviour.
 */
package app.model.data;

public final class TextValue2 {
    public final String value;

    public TextValue2(String str) {
        this.value = str;
    }
}
