/*
 * HTML tag handler that takes no tags: handleTag returns false for each tag and leaves the output
 * as it is. One shared INSTANCE serves all callers.
 */
package app.text2;

import android.text.Editable;

import org.xml.sax.Attributes;

public final class NoOpTagHandler implements richtext.html.HtmlTagHandler {
	public static final NoOpTagHandler INSTANCE = new NoOpTagHandler();

	@Override
	public final boolean handleTag(boolean opening, String tag, Editable output, Attributes attributes) {
		return false;
	}
}
