package richtext.html

import android.text.Editable
import org.xml.sax.Attributes

/**
 * A tag handler for [HtmlParser.parse] that also gets the tag's attributes (null for a closing tag).
 * Returning true means the tag is handled here; false leaves it to the parser's own handling.
 */
interface HtmlTagHandler {
    fun handleTag(opening: Boolean, tag: String?, output: Editable?, attributes: Attributes?): Boolean
}
