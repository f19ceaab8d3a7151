package span

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan

/**
 * Builds the struck-through price the pay screens show beside a discount: append the text, strike
 * what was appended since the last style call (strike / applyStyle / flush), then finish it
 * (create / build); the spannable text is [result] (also read as [text] and [spannable]).
 */
class SpanText {

    private val builder = SpannableStringBuilder()

    /** Where the text appended since the last style call starts. */
    private var segmentStart = 0

    val result: SpannableStringBuilder
        get() = builder

    val text: SpannableStringBuilder
        get() = builder

    val spannable: SpannableStringBuilder
        get() = builder

    fun append(text: CharSequence?): SpanText {
        builder.append(text ?: "")
        return this
    }

    /** Strikes through the text appended since the last style call. */
    fun strike(): SpanText {
        if (segmentStart < builder.length) {
            builder.setSpan(StrikethroughSpan(), segmentStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        segmentStart = builder.length
        return this
    }

    fun applyStyle(): SpanText = strike()

    fun flush(): SpanText = strike()

    /** Finishes the text: anything appended after the last style call stays plain. */
    fun create(): SpannableStringBuilder {
        segmentStart = builder.length
        return builder
    }

    fun build(): SpannableStringBuilder = create()

    companion object {
        @JvmStatic
        fun builder(): SpanText = SpanText()

        /** A new builder under the name the coin pay screen starts one by (Kotlin callers). */
        fun create(): SpanText = SpanText()
    }
}
