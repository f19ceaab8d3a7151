/*
 * Holds a list of outcomes, an optional title and two flags, and builds a readable description of
 * them in toString by passing one StringBuilder through a series of field appenders.
 */
package app.live.model2

import androidx.compose.runtime.fI
import booleantails.BooleanTailAppender
import app.live.model2.ListFieldAppender
import StringDecoder.StringDecoder as StringCodec
import stringfields.StringFieldAppender

data class ItemListState(
    val items: List<Outcome>,
    val title: String?,
    val expanded: Boolean,
    val selectable: Boolean,
) {
    override fun toString(): String {
        val builder = StringBuilder()
        // The opening text is stored encoded and decoded by StringCodec at run time.
        builder.append(StringCodec.decode("Gct(tnaiotFifiitndftoArES=oroe"))
        ListFieldAppender.appendField(builder, items, ",lr=rel Uu")
        StringFieldAppender.appendField(builder, title, ",latb=deei ")
        fI.appendFlagAndLabel(builder, expanded, ",el=sav ba")
        // selectable is appended last, and this call also closes the text with ')' and returns the
        // finished string.
        return BooleanTailAppender.finishWithBoolean(builder, selectable, ')')
    }
}
