/*
 * Html calls the relay's handleTag for the leading marker tag before any of the text. At that
 * point the relay swaps itself in as the XMLReader's content handler and keeps Html's own handler.
 * After that every SAX event passes through the relay: element starts and ends are offered to the
 * HtmlTagHandler first, and everything else goes straight on to Html's handler.
 */
package richtext.html

import android.text.Editable
import android.text.Html
import android.text.Spanned
import org.xml.sax.Attributes
import org.xml.sax.ContentHandler
import org.xml.sax.Locator
import org.xml.sax.XMLReader

/**
 * Html.fromHtml with a [HtmlTagHandler] that sees every tag with its attributes first: a marker tag
 * put before the text lets the relay take over the reader's content handler, then each element is
 * offered to the handler and, when it declines, passed on to Html's own converter.
 */
object HtmlParser {
    private const val MARKER = "htmlparser-marker"

    /**
     * A null html is parsed as an empty string, so only the marker tag is read.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun parse(html: String?, imageGetter: Html.ImageGetter?, handler: HtmlTagHandler?): Spanned =
        Html.fromHtml("<$MARKER/>" + (html ?: ""), imageGetter, Relay(handler))

    private class Relay(private val handler: HtmlTagHandler?) : Html.TagHandler, ContentHandler {
        private var wrapped: ContentHandler? = null
        private var output: Editable? = null

        override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
            // The null check makes the swap happen once. A second marker tag would otherwise store
            // the relay as its own wrapped handler and recurse.
            if (wrapped == null && opening && tag.equals(MARKER, ignoreCase = true)) {
                // This is the Editable Html is building, so the HtmlTagHandler writes into the
                // same text.
                this.output = output
                wrapped = xmlReader.contentHandler
                xmlReader.contentHandler = this
            }
        }

        override fun startElement(uri: String?, localName: String?, qName: String?, atts: Attributes?) {
            // A null handler and a false result both fall through, so Html then converts the tag
            // itself.
            if (handler?.handleTag(true, localName, output, atts) != true) {
                wrapped?.startElement(uri, localName, qName, atts)
            }
        }

        // The marker's own closing tag comes here, because the swap happened at its opening tag.
        override fun endElement(uri: String?, localName: String?, qName: String?) {
            if (handler?.handleTag(false, localName, output, null) != true) {
                wrapped?.endElement(uri, localName, qName)
            }
        }

        // All remaining events are forwarded unchanged, so Html's converter still receives the
        // text and document events.
        override fun setDocumentLocator(locator: Locator?) { wrapped?.setDocumentLocator(locator) }
        override fun startDocument() { wrapped?.startDocument() }
        override fun endDocument() { wrapped?.endDocument() }
        override fun startPrefixMapping(prefix: String?, uri: String?) { wrapped?.startPrefixMapping(prefix, uri) }
        override fun endPrefixMapping(prefix: String?) { wrapped?.endPrefixMapping(prefix) }
        override fun characters(ch: CharArray?, start: Int, length: Int) { wrapped?.characters(ch, start, length) }
        override fun ignorableWhitespace(ch: CharArray?, start: Int, length: Int) {
            wrapped?.ignorableWhitespace(ch, start, length)
        }
        override fun processingInstruction(target: String?, data: String?) { wrapped?.processingInstruction(target, data) }
        override fun skippedEntity(name: String?) { wrapped?.skippedEntity(name) }
    }
}
