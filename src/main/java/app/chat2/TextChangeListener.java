/*
 * Callback pair that receives the new title text and the new subtitle text as plain strings.
 */
package app.chat2;

public interface TextChangeListener {

    void onTitleChanged(String newText);

    void onSubtitleChanged(String newText);
}
