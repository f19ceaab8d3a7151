package common

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Editable styled text built from a formatted string; spans set on it use [spanFlags], which
 * neither grows a span over text typed at its edges.
 */
class SpanBuilder(text: CharSequence) : SpannableStringBuilder(text) {
    val spanFlags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
}
