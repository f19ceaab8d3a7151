/*
 * Immutable holder for one String, fixed at construction.
 */
package app.chat;

public final class TextWrapper {
    public final String text;

    public TextWrapper(String str) {
        this.text = str;
    }
}
