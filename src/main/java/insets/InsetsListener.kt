package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps a view's content above the soft keyboard: its bottom padding follows the keyboard's inset
 * (the same rule as the copy kept in LayoutMeasureHelperInternals). The insets are passed on
 * unconsumed, so child views still receive them.
 */
class InsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        view.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
        return insets
    }
}
