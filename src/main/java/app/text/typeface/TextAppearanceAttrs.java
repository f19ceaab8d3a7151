/*
 * Attribute array with the single textAppearance attribute, for reading a style's text appearance
 * with obtainStyledAttributes.
 */
package app.text.typeface;

public final class TextAppearanceAttrs {
  public static final int[] TEXT_APPEARANCE_ATTRS = new int[] {android.R.attr.textAppearance};
}
