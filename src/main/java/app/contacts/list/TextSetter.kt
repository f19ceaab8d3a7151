/*
 * Wraps a TextView as a one-argument Kotlin function, so code that builds a SpannableStringBuilder
 * can pass it straight to the view's text.
 */
package app.contacts.list

import android.text.SpannableStringBuilder
import android.widget.TextView

class TextSetter(val textView: TextView) : Function1<SpannableStringBuilder, Unit> {
    override fun invoke(attributedText: SpannableStringBuilder) {
        textView.text = attributedText
    }
}
