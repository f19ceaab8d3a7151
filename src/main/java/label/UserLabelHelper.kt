package label

import StringDecoder.StringDecoder
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.prirerex.lite.vibe.app.R

/**
 * The age-and-gender label of the private room's info card: the age as text on the gender's
 * background with the gender icon before it, styled as app.util7.UiHelper.applyGenderIcon styles
 * it from a whole user (the card has only the age and the gender code, "M", "F" or empty).
 */
object UserLabelHelper {

    @JvmStatic
    fun setLabel(view: TextView?, age: Int?, genderCode: String?) {
        if (view == null) return
        view.text = (age ?: 0).toString()
        val isMale = genderCode == StringDecoder.decode("M")
        val isFemale = genderCode == StringDecoder.decode("F")
        view.setBackgroundResource(if (isMale) R.drawable.k9b else R.drawable.k96)
        val icon = when {
            isMale -> ContextCompat.getDrawable(view.context, R.mipmap.l7k)
            isFemale -> ContextCompat.getDrawable(view.context, R.mipmap.l7m)
            else -> null
        }
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
    }
}
