/*
 * Single immutable string field set once by the constructor.
 */
package app.model.data;

public final class TextHolder {
    public final String value;

    public TextHolder(String str) {
        this.value = str;
    }
}
