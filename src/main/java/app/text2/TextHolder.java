/*
 * Holds one mutable string, null until set; the int constructor ignores its argument.
 */
package app.text2;

public final class TextHolder {
	public String s = null;

	public TextHolder() {
		this(0);
	}

	public TextHolder(int i) {
	}
}
