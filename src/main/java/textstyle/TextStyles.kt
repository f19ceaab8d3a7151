package textstyle

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat

/** Text looks shared by tab labels: a selected label is bold, an unselected one normal. */
object TextStyles {

    /** Sets [textView]'s weight by [selected], its colour from [colorRes] and its size in sp. */
    @JvmStatic
    fun applyStyle(textView: TextView, selected: Boolean, colorRes: Int, textSizeSp: Float) {
        textView.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
    }
}
