/*
 * Wraps a TextView as a function so a span loader can assign a builder, or null, as that view's
 * text.
 */
package app.list.adapters

import android.text.SpannableStringBuilder
import android.widget.TextView

internal class SpannableTextSetter(private val messageText: TextView) : (SpannableStringBuilder?) -> Unit {
    override fun invoke(p1: SpannableStringBuilder?) {
        messageText.text = p1
    }

}
