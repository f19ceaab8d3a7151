/*
 * Single-method source of display text, read through getText.
 */
package ui.text;

public interface TextProvider {
   String getText();
}
