package app.text

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Builds styled text piece by piece: [append] adds a piece, [spanHolder] styles the piece appended
 * last (a label set in bold before its value, say), and [build] fixes the result in [text].
 */
class SpanTextBuilder private constructor() {

    private val builder = SpannableStringBuilder()

    /** Start of the piece appended last. */
    private var pieceStart = 0

    /** Spans set through it cover the piece appended last. */
    val spanHolder = SpanHolder()

    /** The text as of the last [build] (empty before it). */
    var text: CharSequence = ""
        private set

    fun append(piece: CharSequence?): SpanTextBuilder {
        pieceStart = builder.length
        builder.append(piece ?: "")
        return this
    }

    fun build(): CharSequence {
        text = SpannableString(builder)
        return text
    }

    inner class SpanHolder {
        fun addSpan(span: Any) {
            builder.setSpan(span, pieceStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    companion object {
        @JvmStatic
        fun create(): SpanTextBuilder = SpanTextBuilder()
    }
}
